/*
 * Exposes the chat table and two preference flags through one process-wide enum instance, which
 * forwards each call to the DAO from the app database. init must run first, because it sets the
 * database and preferences fields. Calling any other method before that dereferences null. Methods
 * that do not return LiveData run their query on the caller's thread and return when it finishes.
 */
package app.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.LiveData;

import app.model.BackupFileModel;
import app.model.ChatModel;

import com.br.mivedor.unseen.database.AppDatabase;

import java.util.List;

public enum ChatRepository {
    INSTANCE;

    private static final String TAG = ChatRepository.class.getName();
    /**
     * Set by init and shared by every method; it is null until then.
     */
    private AppDatabase database;
    private SharedPreferences preferences;

    public void clearChats() {
        database.messageDao().deleteAll();
    }

    public void deleteByName(String name) {
        database.messageDao().deleteByName(name);
    }

    public void deleteChat(ChatModel chat) {
        database.messageDao().deleteChat(chat);
    }

    public List<ChatModel> getChatsByName(String name) {
        return database.messageDao().getChatsByName(name);
    }

    public List<ChatModel> getChatsByNameAndPack(String name, String pack) {
        return database.messageDao().getChatsByNameAndPack(name, pack);
    }

    public LiveData<List<ChatModel>> observeChats(String name, String pack) {
        return database.messageDao().observeChats(name, pack);
    }

    public LiveData<List<String>> observeNamesByPack(String pack) {
        return database.messageDao().observeNamesByPack(pack);
    }

    public LiveData<Integer> observeUnreadCount() {
        return database.messageDao().observeUnreadCount();
    }

    public ChatModel getLatestChatByName(String name) {
        return database.messageDao().getLatestChatByName(name);
    }

    public ChatModel getLastChat(String pack, String name) {
        return database.messageDao().getLastChat(pack, name);
    }

    public int countUnreadByName(String name) {
        return database.messageDao().countUnreadByName(name);
    }

    public int countUnreadByNameAndPack(String pack, String name) {
        return database.messageDao().countUnreadByNameAndPack(pack, name);
    }

    /**
     * Calling this again re-reads both fields. The default preferences file is the one belonging
     * to the context's package.
     */
    public void init(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        database = AppDatabase.getInstance(context);
    }

    public boolean isFirstRun() {
        // An absent key counts as true, so the app reports a first run until something stores
        // false under this key.
        return preferences.getBoolean("FIRST_RUN", true);
    }

    public boolean isNotificationEnabled() {
        // Notifications count as enabled when this flag was never written.
        return preferences.getBoolean("NOTIFICATION_ENABLED", true);
    }

    public void markReadByName(String name) {
        database.messageDao().markReadByName(name);
    }

    public void saveBackupFile(BackupFileModel backupFile) {
        // Backup files go through the same DAO as chats, and an existing row with the same key is
        // replaced.
        database.messageDao().insertBackupFile(backupFile);
    }

    public void saveChat(ChatModel chat) {
        database.messageDao().insertChat(chat);
    }

    /**
     * This is a soft delete: the row stays and only its deleted flag is set. By contrast,
     * deleteChat and deleteByName remove rows.
     */
    public void markDeleted(long id) {
        database.messageDao().updateDeleted(id, true);
    }
}
