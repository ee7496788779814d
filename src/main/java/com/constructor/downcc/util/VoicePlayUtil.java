package com.constructor.downcc.util;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;

import java.io.IOException;

public class VoicePlayUtil {

	/**
	 * 播放声音
	 */
	// 仅在普通响铃模式且语音开关打开时播放
	public static void voicePlay(Activity activity, String voice) {
		AudioManager aManager = (AudioManager) activity.getSystemService(Activity.AUDIO_SERVICE);
		if (aManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL && (Boolean) SpUtil.get(Constant.VOICEONOROFF, true)) {
			openRawMusic(activity, voice);
		}
	}

	/**
	 * Unlike voicePlay, this skips the ringer-mode and voiceonoroff checks and loads voice plus
	 * ".mp3" from assets; a missing asset prints the IOException and releases the player.
	 */
	public static void voicePlay2(Activity activity, String voice) {
		MediaPlayer media = new MediaPlayer();
		AssetManager assetManager = activity.getResources().getAssets();
		try (AssetFileDescriptor assetFileDescriptor = assetManager.openFd(voice + ".mp3")) {
			media.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
			media.setOnCompletionListener(MediaPlayer::release);
			media.prepare();
			media.start();
		} catch (IOException e) {
			e.printStackTrace();
			media.release();
		}
	}

	public static void openRawMusic(Activity activity, String voice) {
		MediaPlayer media = null;
		// Any key other than these five leaves media null, so nothing plays; a null voice throws
		// NullPointerException in the string switch.
		switch (voice) {
			case "dakasuccess":
				media = MediaPlayer.create(activity, R.raw.dakasuccess);
				break;
			case "yichangchuli":
				media = MediaPlayer.create(activity, R.raw.yichangchuli);
				break;
			case "yichangshenqing":
				media = MediaPlayer.create(activity, R.raw.yichangshenqing);
				break;
			case "lixianfangxing":
				media = MediaPlayer.create(activity, R.raw.lixianfangxing);
				break;
			case "zhengchangfangxing":
				media = MediaPlayer.create(activity, R.raw.zhengchangfangxing);
				break;
		}
		if (media != null) {
			media.setOnCompletionListener(MediaPlayer::release);
			media.start();
		}
	}

}
