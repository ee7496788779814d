package com.constructor.downcc.ui.activity.me;

import com.constructor.downcc.AppTestCase;
import com.constructor.downcc.R;
import com.constructor.downcc.ui.fragment.MineFragmentTest;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.VoicePlayUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class VoiceActivityTest extends AppTestCase {

    @Test
    public void theSwitchIsStoredAndTheOrderPromptsObeyIt() {
        VoiceActivity voice = open(MineFragmentTest.openProfile(), R.id.rl_voice_setting, VoiceActivity.class);
        AtomicInteger played = new AtomicInteger();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> played.incrementAndGet());

        click(voice.findViewById(R.id.iv_switch));
        assertFalse((Boolean) SpUtil.get("voiceonoroff", true));
        VoicePlayUtil.voicePlay(voice, "yichangchuli");
        assertEquals(0, played.get());

        click(voice.findViewById(R.id.iv_switch));
        VoicePlayUtil.voicePlay(voice, "yichangchuli");
        assertEquals(1, played.get());
    }
}
