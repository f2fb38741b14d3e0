package anywheresoftware.b4a.objects;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Stand-in for B4A's media player wrapper. */
public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {

    public void Initialize() {
        setObject(new MediaPlayer());
    }

    public void Load(String dir, String file) throws java.io.IOException {
        getObject().reset();
        // The file is always read as a path on disk, so File.DirAssets cannot be loaded here,
        // whereas B4A's MediaPlayer.Load also plays files from the app's assets.
        getObject().setDataSource(new java.io.File(dir, file).getPath());
        getObject().prepare();
    }

    public void Play() {
        getObject().start();
    }

    public void Pause() {
        getObject().pause();
    }

    public void Stop() {
        getObject().stop();
    }

    public boolean IsPlaying() {
        return getObject().isPlaying();
    }

    public int getPosition() {
        return getObject().getCurrentPosition();
    }

    public void setPosition(int position) {
        getObject().seekTo(position);
    }

    public int getDuration() {
        return getObject().getDuration();
    }
}
