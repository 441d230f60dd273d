/*
 * Declares the Room queries over the ChatModel table, plus one insert for BackupFileModel, which
 * Room turns into the ChatDataSource implementation. Both inserts replace on conflict, so saving a
 * row whose key already exists overwrites it. Plain return types run on the calling thread, while
 * LiveData results re-emit when the queried table changes.
 */
package app.chat;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.model.BackupFileModel;
import app.model.ChatModel;

import java.util.List;

@Dao
public abstract class ChatDao implements ChatDataSource {

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertChat(ChatModel chat);

    @Override
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insertBackupFile(BackupFileModel backupFile);

    @Override
    @Delete
    public abstract void deleteChat(ChatModel chat);

    @Override
    @Query("DELETE FROM ChatModel WHERE name = :name")
    public abstract void deleteByName(String name);

    @Override
    @Query("UPDATE ChatModel SET deleted = :deleted WHERE id = :id")
    public abstract void updateDeleted(long id, boolean deleted);

    @Override
    @Query("SELECT * FROM ChatModel WHERE pack = :pack AND name = :name ORDER BY id DESC LIMIT 1")
    public abstract ChatModel getLastChat(String pack, String name);

    @Override
    @Query("SELECT * FROM ChatModel WHERE name = :name AND pack=:pack")
    public abstract List<ChatModel> getChatsByNameAndPack(String name, String pack);

    @Override
    @Query("SELECT * FROM ChatModel WHERE name = :name")
    public abstract List<ChatModel> getChatsByName(String name);

    @Override
    @Query("SELECT DISTINCT name FROM ChatModel WHERE pack = :pack ORDER BY id DESC")
    public abstract LiveData<List<String>> observeNamesByPack(String pack);

    @Override
    @Query("DELETE FROM ChatModel WHERE id!=0")
    public abstract void deleteAll();

    @Override
    @Query("SELECT * FROM ChatModel WHERE name = :name ORDER BY id DESC")
    public abstract ChatModel getLatestChatByName(String name);

    @Override
    @Query("UPDATE ChatModel SET read=1 WHERE name = :name AND read=0")
    public abstract void markReadByName(String name);

    @Override
    @Query("SELECT * FROM ChatModel WHERE name = :name AND pack=:pack")
    public abstract LiveData<List<ChatModel>> observeChats(String name, String pack);

    @Override
    @Query("SELECT COUNT(name) FROM ChatModel WHERE read=0")
    public abstract LiveData<Integer> observeUnreadCount();

    @Override
    @Query("SELECT COUNT(name) FROM ChatModel WHERE name = :name AND read=0")
    public abstract int countUnreadByName(String name);

    @Override
    @Query("SELECT COUNT(name) FROM ChatModel WHERE name = :name AND pack=:pack AND read=0")
    public abstract int countUnreadByNameAndPack(String pack, String name);
}
