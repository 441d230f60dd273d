package com.br.mivedor.unseen.services;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.chat.ChatRepository;
import app.media.AppPrefs;
import app.media.MediaFiles;
import app.media.Permissions;
import app.model.ChatModel;

import com.br.mivedor.unseen.WhastapChatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import notification.NotificationAction;
import notification.NotificationActions;

import alerts.Notifier;

import app.util.DateFormatter;

import logging.Logger;

/**
 * Listens to posted notifications from messaging apps, stores their text as chats, and watches
 * media folders so new files get copied to a backup folder.
 */
public class Mlservices extends NotificationListenerService {

    private AppPrefs preferences;
    private Context context;
    private FolderObserver imageObserver;
    private FolderObserver audioObserver;
    private FolderObserver videoObserver;
    private FolderObserver voiceObserver;
    private FolderObserver documentObserver;
    private FolderObserver statusObserver;
	/**
	 * Set true once observers start, so later notifications do not retry startup; it stays false
	 * while storage permission is missing.
	 */
	private boolean watching = false;
	private List<String> recentTexts;
	private List<Long> notifiedTimes;
	private DateFormatter dateFormatter;
	/**
	 * Shared across the process and keyed by chat title; a newer action for the same title
	 * replaces the older one.
	 */
	public static Map<String, NotificationAction> notificationCache = new HashMap<>();


    /**
     * Returns the drawable's own bitmap when it has one, otherwise draws it into a new ARGB
     * bitmap.
     */
    public static Bitmap toBitmap(Drawable drawable) {
	    if (drawable instanceof BitmapDrawable) {
		    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
		    return bitmapDrawable.getBitmap();
	    }

	    int width = drawable.getIntrinsicWidth();
	    // Drawables without an intrinsic size report -1; a 1x1 minimum keeps createBitmap from
	    // throwing.
	    width = width > 0?width:1;

	    int height = drawable.getIntrinsicHeight();
	    height = height > 0?height:1;

	    Bitmap bitmap = Bitmap.createBitmap(width,height,Bitmap.Config.ARGB_8888);
	    Canvas canvas = new Canvas(bitmap);
	    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
	    drawable.draw(canvas);

	    return bitmap;
    }

    /**
     * The observer starts watching before it is returned; callers must stop it.
     */
    private FolderObserver createObserver(String path, int folderType,
                                          String preferenceKey, FolderObserver.FileCopyListener listener) {
        FolderObserver observer = FolderObserver.Builder.create(context)
                .setPath(path)
                .setFolderType(folderType)
                .setPreference(preferences, preferenceKey)
                .setListener(listener)
                .build();
        observer.startWatching();
        return observer;
    }

    private boolean hasStoragePermission() {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, Permissions.storagePermission) == PackageManager.PERMISSION_GRANTED;
    }

    private void handleImageCopied(File file) {
        refreshGallery(file);
        Logger.log("Image copied : " + file.getPath());
    }

    private void handleAudioCopied(File file) {
        refreshGallery(file);
        Logger.log("Audio copied : " + file.getPath());
    }

    private void handleVideoCopied(File file) {
        refreshGallery(file);
        Logger.log("Video copied : " + file.getPath());
    }

    private void handleVoiceCopied(File file) {
        refreshGallery(file);
        Logger.log("Voice copied : " + file.getPath());
    }

    private void handleDocumentCopied(File file) {
        refreshGallery(file);
        Logger.log("Document copied : " + file.getPath());
    }

    private void handleStatusCopied(File file) {
        refreshGallery(file);
        Logger.log("Status copied : " + file.getPath());
    }


    /**
     * Scans only when gallery duplication is turned off; scans the copied file, whose type the
     * scanner takes from its name.
     */
    private void refreshGallery(File source) {
        boolean isGalleryDuplicationEnabled = preferences.getBoolean(AppPrefs.galleryDuplicationKey,true);
        if (!isGalleryDuplicationEnabled){
            Log.i("TAG", "Refreshing gallery : " + source.getPath());
            MediaScannerConnection.scanFile(this, new String[]{source.getPath()}, null, null);
        }
    }



    /**
     * Fills only observers that are still null, so ones already made in onCreate are kept; voice
     * has no entry here.
     */
    private void startObservers() {
        // Without storage permission nothing starts and watching stays false, so the next
        // notification tries again.
        if (!hasStoragePermission()) {
            return;
        }
		Logger.log("WhatsAppFileObserver Now started watching");
		watching = true;


        if (imageObserver == null) {
            imageObserver = createObserver(MediaFiles.whatsImagesDir.getPath(), 1,
                    AppPrefs.imageBackupKey, this::handleImageCopied);
        }
        if (audioObserver == null) {
            audioObserver = createObserver(MediaFiles.whatsAudioDir.getPath(), 3,
                    AppPrefs.audioBackupKey, this::handleAudioCopied);
        }
        if (videoObserver == null) {
            videoObserver = createObserver(MediaFiles.whatsVideoDir.getPath(), 2,
                    AppPrefs.videoBackupKey, this::handleVideoCopied);
        }
        if (documentObserver == null) {
            documentObserver = createObserver(MediaFiles.whatsDocumentsDir.getPath(), 4,
                    AppPrefs.docBackupKey, this::handleDocumentCopied);
        }
        if (statusObserver == null) {
            statusObserver = createObserver(MediaFiles.whatsStatusesDir.getPath(), 10,
                    AppPrefs.statusBackupKey, this::handleStatusCopied);
        }
    }

    private void stopObserver(FolderObserver observer) {
        if (observer != null) {
            observer.stopWatching();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
		return super.onBind(intent);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		recentTexts = new ArrayList<>();
		notifiedTimes = new ArrayList<>();
		dateFormatter = new DateFormatter();
		context = getApplicationContext();
		preferences = new AppPrefs(this);

		Log.d("TAG", "This is TAG");

		// Each folder is watched only when its own preference is on; the default is off.
		boolean isImgEnabled = preferences.getBoolean(AppPrefs.imageBackupKeyAlt,false);

		Logger.log("Backup allowed : " + isImgEnabled);

		if (isImgEnabled && imageObserver == null) {
			imageObserver = new FolderObserver(MediaFiles.whatsImagesDir.getPath(),  this::handleImageCopied);
			imageObserver.startWatching();
		}

		boolean isAudioEnabled = preferences.getBoolean(AppPrefs.audioBackupKeyAlt,false);
		if (isAudioEnabled && audioObserver == null) {
			audioObserver = new FolderObserver(MediaFiles.whatsAudioDir.getPath(),  this::handleAudioCopied);
			audioObserver.startWatching();
		}

		boolean isVideoEnabled = preferences.getBoolean(AppPrefs.videoBackupKeyAlt,false);
		if (isVideoEnabled && videoObserver == null) {
			videoObserver = new FolderObserver(MediaFiles.whatsVideoDir.getPath(),  this::handleVideoCopied);
			videoObserver.startWatching();
		}

		boolean isVoiceEnabled = preferences.getBoolean(AppPrefs.voiceBackupKey,false);
		if (isVoiceEnabled && voiceObserver == null) {
			voiceObserver = new FolderObserver(MediaFiles.whatsVoiceDir.getPath(),  this::handleVoiceCopied);
			voiceObserver.startWatching();
		}

		boolean isDocEnabled = preferences.getBoolean(AppPrefs.docBackupKeyAlt,false);
		if (isDocEnabled && documentObserver == null) {
			documentObserver = new FolderObserver(MediaFiles.whatsDocumentsDir.getPath(),  this::handleDocumentCopied);
			documentObserver.startWatching();
		}

		boolean isStatusEnabled = preferences.getBoolean(AppPrefs.statusBackupKeyAlt,false);
		if (isStatusEnabled && statusObserver == null) {
			statusObserver = new FolderObserver(MediaFiles.whatsStatusesDir.getPath(),  this::handleStatusCopied);
			statusObserver.startWatching();
		}

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		stopObserver(imageObserver);
		stopObserver(audioObserver);
		stopObserver(videoObserver);
		stopObserver(voiceObserver);
		stopObserver(documentObserver);
		stopObserver(statusObserver);
	}

	@Override
	public void onNotificationRemoved(StatusBarNotification statusBarNotification) {

	}

	@Override
	public void onListenerConnected() {
		Log.e("TAG", "Cnnected ");
		super.onListenerConnected();
	}

	@Override
	public void onNotificationPosted(StatusBarNotification statusBarNotification) {
		if (!watching){
			startObservers();
		}
		String pkg = statusBarNotification.getPackageName();

		// Substring match, so any package whose name contains either id passes too.
		if (!pkg.contains("com.facebook.orca") && !pkg.contains("com.whatsapp")){
				return;
		}

		Bundle extras = statusBarNotification.getNotification().extras;

		CharSequence charSequence = extras.getCharSequence(Notification.EXTRA_TITLE);
		String title = charSequence != null?charSequence.toString():"";

		// Titles equal to "You" are skipped; these notifications are not stored as incoming
		// messages.
		if (title.equalsIgnoreCase("You")) return;

		CharSequence extraText = extras.getCharSequence(Notification.EXTRA_TEXT);
		String text = extraText != null?extraText.toString():"";

		boolean addName = false;
		String name = null;

    	try {
    		// Summary notifications such as "5 new messages" are skipped so they are not saved as
    		// chat text.
    		if(text.contains("new messages"))
    			return;
    		if(title.contains("WhatsApp") || title.contains("Deleting"))
    			return;
    		// Group titles carry the sender; split it off and prefix it to the text
    		if (title.contains("messages):")){
    			int n=title.indexOf('(');
    			name = title.substring(title.indexOf(':') + 1).trim();
    			title = title.substring(0,n).trim();
    			addName = true;
    		}
    		if (title.contains(":")){
    			name = title.substring(title.indexOf(':') + 1).trim();
    			title = title.substring(0,title.indexOf(':')).trim();
    			addName = true;
    		}
			// Example: "Ann @ Team" gives name "Ann " (untrimmed) and title "Team".
			if (title.contains("@")){
				name = title.substring(0,title.indexOf('@'));
				title = title.substring(title.indexOf('@') + 1).trim();
				addName = true;
			}
    		if(addName){
				text = name + " : " + text;
			}
    	}catch(Exception e){
    		e.printStackTrace();
    		return;
    	}

		// Cleared or missing titles end here, since the title becomes the chat name.
		if (title.isEmpty()) return;

		name = title.trim();


		NotificationAction action = NotificationActions.extract(statusBarNotification.getNotification(),getPackageName());

		if (action != null){
			notificationCache.put(name,action);
		}

		ChatModel chatModel = new ChatModel();
		// The notification post time doubles as the chat id; a deletion notice flags the latest
		// message stored for its chat.
		long id = statusBarNotification.getNotification().when;
		chatModel.setId(id);
		if (text.contains("was deleted")){
			ChatModel deleted = ChatRepository.INSTANCE.getLastChat(pkg, name);
			if (deleted != null) {
				ChatRepository.INSTANCE.markDeleted(deleted.getId());
			}
			return;
		}
		chatModel.setText(text);
		chatModel.setName(name);
		chatModel.setPack(pkg);
		Logger.log("Id : %s",chatModel.getId());
		Logger.log("Title : %s",chatModel.getDisplayName());
		Logger.log("Text : %s",chatModel.getText());

		// The later checks win, so text with several markers ends with the last matching type.
		if (chatModel.getText().contains("\ud83c\udfb5 Audio")){
			Logger.log("Contains a Audio");
			chatModel.setType(1);
		}
		if (chatModel.getText().contains("\ud83d\udcf7 Photo")){
			Logger.log("Contains a Photo");
			chatModel.setType(2);
		}
		if (chatModel.getText().contains("\ud83c\udfa5 Video")){
			Logger.log("Contains a Video");
			chatModel.setType(3);
		}

		// The second copy of the same text removes the entry and returns, so a text is saved once
		// per pair of postings.
		if (recentTexts.contains(text)){
			recentTexts.remove(text);
			return;
		} else {
			recentTexts.add(text);
		}

		// Chats open on screen are stored already marked as read.
		if (WhastapChatActivity.isActiveChat(pkg,name)){
			chatModel.setRead(1);
		}

		ChatRepository.INSTANCE.saveChat(chatModel);
		// An open Messenger chat shows the new message at once.
		if (pkg.contains("com.facebook.orca")) {
			LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("Msg").putExtra("EXTRA_CHAT_MODEL", chatModel));
		}


		Notification notification = statusBarNotification.getNotification();

		Bitmap currentAvatar;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
			Icon icon = notification.getLargeIcon();
			currentAvatar = icon != null ? toBitmap(icon.loadDrawable(context)) : null;
		}else {
			currentAvatar = notification.largeIcon;
		}

		// The chat is saved before this check; only the app's own alert depends on the switch of
		// the home screen's drawer.
		if (!preferences.isNotificationEnabled()){
			return;
		}

		// Example: two notifications with the same when value produce one alert; the int cast
		// truncates the long id.
		if (!notifiedTimes.contains(id)){
			notifiedTimes.add(id);
			Notifier.show(context, (int) id, chatModel.getDisplayName(),chatModel.getText(), pkg);
		} else {
			return;
		}

		// Above 200 entries, keeps the newest ones from index 180; with 201 entries that leaves 21.
		if (notifiedTimes.size() > 200){
			notifiedTimes = new ArrayList<>(notifiedTimes.subList(180,notifiedTimes.size()));
		}


	}

}
