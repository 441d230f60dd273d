package app.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import app.chat.ChatRepository;
import app.model.ChatModel;

public class ChatsViewModel extends ViewModel {

    private final LiveData<List<ChatModel>> chats;

    public ChatsViewModel() {
        LiveData<List<String>> names = ChatRepository.INSTANCE.observeNamesByPack("com.facebook.orca");

        chats = Transformations.map(names, ChatsViewModel::buildChats);
    }

    private static List buildChats(List names) {

        List<ChatModel> result = new ArrayList<>();

        for (Object nameObj : names) {

            String name = (String) nameObj;

            ChatModel chat = ChatRepository.INSTANCE.getLastChat("com.facebook.orca", name);

            int count = ChatRepository.INSTANCE.countUnreadByNameAndPack("com.facebook.orca", name);
            chat.setBadgeCount(count);

            result.add(chat);
        }

        return result;
    }

    public LiveData<List<ChatModel>> getChats() {
        return chats;
    }
}
