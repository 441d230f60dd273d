package app.chat;

import androidx.lifecycle.LiveData;

import app.model.BackupFileModel;
import app.model.ChatModel;

import java.util.List;

/**
 * The chat store's operations; ChatDao declares the Room query behind each one.
 */
public interface ChatDataSource {

    void insertChat(ChatModel chat);

    void insertBackupFile(BackupFileModel backupFile);

    void deleteChat(ChatModel chat);

    void deleteByName(String name);

    void updateDeleted(long id, boolean deleted);

    ChatModel getLastChat(String pack, String name);

    List<ChatModel> getChatsByNameAndPack(String name, String pack);

    List<ChatModel> getChatsByName(String name);

    LiveData<List<String>> observeNamesByPack(String pack);

    void deleteAll();

    ChatModel getLatestChatByName(String name);

    void markReadByName(String name);

    LiveData<List<ChatModel>> observeChats(String name, String pack);

    LiveData<Integer> observeUnreadCount();

    int countUnreadByName(String name);

    int countUnreadByNameAndPack(String pack, String name);
}
