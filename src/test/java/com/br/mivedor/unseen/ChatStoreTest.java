package com.br.mivedor.unseen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.chat.ChatRepository;
import app.model.BackupFileModel;
import app.model.ChatModel;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat store as the app joins it: ChatRepository over the Room database that App opens. */
@RunWith(RobolectricTestRunner.class)
public class ChatStoreTest {
    private final ChatRepository store = ChatRepository.INSTANCE;

    static ChatModel chat(long id, String name, String pack, String text) {
        ChatModel chat = new ChatModel();
        chat.setId(id);
        chat.setName(name);
        chat.setPack(pack);
        chat.setText(text);
        return chat;
    }

    @Test
    public void insertsQueriesAndDeletesRows() {
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "one"));
        store.saveChat(chat(2000, "Ann", "com.whatsapp", "two"));
        store.saveChat(chat(3000, "Ann", "com.facebook.orca", "other app"));

        List<ChatModel> rows = store.getChatsByNameAndPack("Ann", "com.whatsapp");
        assertEquals(2, rows.size());
        assertEquals("one", rows.get(0).getText());
        assertEquals("two", store.getLastChat("com.whatsapp", "Ann").getText());
        assertEquals("other app", store.getLatestChatByName("Ann").getText());

        store.deleteChat(rows.get(0));
        assertEquals(1, store.getChatsByNameAndPack("Ann", "com.whatsapp").size());
        store.deleteByName("Ann");
        assertTrue(store.getChatsByName("Ann").isEmpty());
        assertNull(store.getLastChat("com.whatsapp", "Ann"));
    }

    @Test
    public void savingTheSameIdReplacesTheRow() {
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "first"));
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "edited"));
        List<ChatModel> rows = store.getChatsByName("Ann");
        assertEquals(1, rows.size());
        assertEquals("edited", rows.get(0).getText());
    }

    @Test
    public void unreadCountsAndMarkRead() {
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "a"));
        store.saveChat(chat(2000, "Ann", "com.facebook.orca", "b"));
        ChatModel read = chat(3000, "Ann", "com.whatsapp", "c");
        read.setRead(1);
        store.saveChat(read);
        assertEquals(2, store.countUnreadByName("Ann"));
        assertEquals(1, store.countUnreadByNameAndPack("com.whatsapp", "Ann"));
        store.markReadByName("Ann");
        assertEquals(0, store.countUnreadByName("Ann"));
    }

    @Test
    public void markDeletedKeepsTheRowFlagged() {
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "gone"));
        store.markDeleted(1000);
        ChatModel row = store.getLastChat("com.whatsapp", "Ann");
        assertTrue(row.isDeleted());
        assertEquals("gone", row.getText());
    }

    @Test
    public void clearChatsLeavesNoRows() {
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "a"));
        store.clearChats();
        assertTrue(store.getChatsByName("Ann").isEmpty());
        assertTrue(store.getChatsByName("Messenger").isEmpty());
    }

    @Test
    public void namesByPackAreDistinctNewestFirst() throws Exception {
        store.saveChat(chat(1000, "Ann", "com.whatsapp", "a"));
        store.saveChat(chat(2000, "Bob", "com.whatsapp", "b"));
        store.saveChat(chat(3000, "Ann", "com.whatsapp", "c"));
        store.saveChat(chat(4000, "Cid", "com.facebook.orca", "d"));
        List<String>[] names = new List[1];
        store.observeNamesByPack("com.whatsapp").observeForever(list -> names[0] = list);
        AppTest.awaitMain(() -> names[0] != null);
        assertEquals(Arrays.asList("Ann", "Bob"), names[0]);
    }

    @Test
    public void backupFileRowIsUniqueByNameAndPath() {
        BackupFileModel file = new BackupFileModel();
        file.setName("a.jpg");
        file.setPath("/sdcard/WhatsApp/Media/a.jpg");
        file.setSelected(true);
        store.saveBackupFile(file);
        store.saveBackupFile(file);
        // no query reads the table back: the unique index is what keeps it to one row
        assertEquals(1, countBackupRows());
    }

    private static int countBackupRows() {
        android.database.Cursor c = com.br.mivedor.unseen.database.AppDatabase
                .getInstance(org.robolectric.RuntimeEnvironment.getApplication())
                .query("SELECT COUNT(*) FROM BackupFileModel", null);
        try {
            c.moveToFirst();
            return c.getInt(0);
        } finally {
            c.close();
        }
    }
}
