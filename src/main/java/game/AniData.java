package game;

/**
 * Animation data of the UI and the menu CG, played by an AniPlayer. Same record format as
 * Animation, read from a resource path such as /bin/res.bin.
 */
public class AniData extends Animation {

    /** Loads the listed ids that are not loaded yet. */
    public static void loadAnimation(String path, int[] ids, AniData[] dst, int mlgs) {
        read(path, ids, dst);
    }

    public static void releaseAni(int[] ids, AniData[] dst, int mlgs) {
        for (int i = 0; i < ids.length; i++) dst[ids[i]] = null;
    }
}
