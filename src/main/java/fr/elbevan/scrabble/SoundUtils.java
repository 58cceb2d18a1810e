/*
 * Two static audio helpers: one opens the microphone at 16 kHz mono 16-bit PCM, reads a single
 * buffer of samples and frees the recorder; the other sounds a short DTMF tone on the alarm stream
 * and frees its generator later on the main thread.
 */
package fr.elbevan.scrabble;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;

public class SoundUtils {
    
    static public void rec() {
        int n=2000;
            short[] myDataBuffer=new short[n];
            AudioRecord myRecord=new AudioRecord(MediaRecorder.AudioSource.MIC,16000,
                                                 AudioFormat.CHANNEL_IN_MONO,AudioFormat.ENCODING_PCM_16BIT,n);
            myRecord.startRecording();
            // This read blocks until samples arrive, and stop and release must follow so the
            // microphone is freed.
            myRecord.read(myDataBuffer,0,n);
            myRecord.stop();
            myRecord.release();

    }

    public static void playError() {
        final ToneGenerator tGen = new ToneGenerator(AudioManager.STREAM_ALARM,100);
        tGen.startTone(ToneGenerator.TONE_DTMF_D,100);
        // startTone returns at once, so the generator is released only once the tone is over.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() { @Override public void run() {
            tGen.release();
        }},200);
    }
}
