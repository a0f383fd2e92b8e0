/*
 * Loads and plays sound players from the J2ME Media API. Clips come from packed resource files (a
 * clip count, a type string and start offset per clip, one closing offset, then the clip bytes);
 * loadAllMusics turns a whole file into one realized, prefetched player per clip, and loadMusic
 * extracts a single clip. One shared set from music.bin and one set per vocation from music_0.bin
 * and music_1.bin sit in static arrays. The instance playSound methods start a vocation clip by
 * ID, while the static playSound streams one named file through curPlayer and replaces whatever it
 * was playing; stopAllSound halts the held players.
 */
package game;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.MediaException;

public class SoundManager {

   /**
    * Several indexes share values (SKILL and HIT1 are both 4, XUANZE and HIT2 both 5, CHONGCI and
    * AT1 both 0), so each name is an index into whichever clip set it is used with; MUSIC_COUNT is
    * 8.
    */
   public static final byte MUSIC_INDEX_CHONGCI = 0,  MUSIC_INDEX_LEVEUP = 1,  MUSIC_INDEX_PERSON = 2,  MUSIC_INDEX_QUEDING = 3,  MUSIC_INDEX_SKILL = 4,  MUSIC_INDEX_XUANZE = 5,  MUSIC_INDEX_HIT1 = 4,  MUSIC_INDEX_HIT2 = 5,  MUSIC_INDEX_HIT3 = 6,  MUSIC_INDEX_SAT5 = 7,  MUSIC_INDEX_AT1 = 0,  MUSIC_INDEX_AT2 = 1,  MUSIC_INDEX_AT3 = 2,  MUSIC_INDEX_AT4 = 3,  MUSIC_COUNT = 8;
    /**
     * currentID is the last ID requested through the vocation playSound, replayed by playSound()
     * with endless looping.
     */
    public static int currentID,  currentLoop;
    public static javax.microedition.media.Player[] publicSoundPlayers;
    /**
     * Indexed first by vocation, 0 or 1, then by clip ID.
     */
    public static javax.microedition.media.Player[][] vocationSoundPlayers;

    /**
     * 加载指定职业的音乐
     */
    public static final void loadVocationMusic(int vocation) {
       if (vocationSoundPlayers == null) {
          // The outer array has two slots, so vocation must be 0 or 1.
          vocationSoundPlayers = new javax.microedition.media.Player[2][];
       }

       for (int i = 0; i < 2; i++) {
          if (vocationSoundPlayers[vocation] == null) {
             vocationSoundPlayers[vocation] = new javax.microedition.media.Player[MUSIC_COUNT];
             // The slot is filled only when empty; the array made just above is replaced by the
             // result of loadAllMusics, which is null when reading fails.
             vocationSoundPlayers[vocation] = loadAllMusics("/bin/music_" + vocation + ".bin");
          }
       }
       System.gc();
    }

    /**
    * 加载所有职业的音乐
    */
   public static final void loadVocationMusic1() {
       if (vocationSoundPlayers == null) {
          vocationSoundPlayers = new javax.microedition.media.Player[2][];
       }

       for (int i = 0; i < 2; i++) {
          if (vocationSoundPlayers[i] == null) {
             vocationSoundPlayers[i] = new javax.microedition.media.Player[MUSIC_COUNT];
             // Same fill-when-empty rule, applied to both vocation slots in turn.
             vocationSoundPlayers[i] = loadAllMusics("/bin/music_" + i + ".bin");
          }
       }
       System.gc();
    }

    public static final void releasemusic() {
       // Drops the reference only; the players are not stopped or closed here.
       vocationSoundPlayers = null;
    }

    private static String getType(String strExt) {
       // Suffixes are tested in order and the first match picks the MIME type handed to
       // Manager.createPlayer; no match gives an empty string.
       if (strExt.endsWith("")) {
          return "audio/amr";
       } else if (strExt.endsWith("mid")) {
          return "audio/midi";
       } else if (strExt.endsWith("wav")) {
          return "audio/x-wav";
       } else if (strExt.endsWith("")) {
          return "audio/3gp";
       } else {
          return "";
       }
    }

    public static String musicName;

    private static javax.microedition.media.Player loadSound(String name)
            throws Exception {
       // Remembered so the static playSound can tell whether the requested file is already
       // playing.
       musicName = name;

       InputStream is = Tools.getResourceAsStream("/bin/" + name);
       javax.microedition.media.Player p =
               javax.microedition.media.Manager.createPlayer(is, getType(name.
               toString().trim()));
       // Realizing and prefetching before returning lets start() begin without a loading delay.
       p.realize();
       p.prefetch();
       return p;
    }
    public static javax.microedition.media.Player curPlayer;

    public static void playSound(String name, int loopCount) {

       if (CGame.bMusicOn) {
          try {
             if ((curPlayer != null) &&
                     (curPlayer.getState() == javax.microedition.media.Player.STARTED)) {
                // Asking again for the file that is already playing leaves it running instead of
                // restarting it.
                if (musicName.toString().trim().equals(name.toString().trim())) {
                   return;
                }
                curPlayer.stop();
                curPlayer.close();
                curPlayer = null;
             }
             // Any Error or Exception from loading or starting is caught and ignored below,
             // leaving playback silent.
             curPlayer = loadSound(name);
             curPlayer.setLoopCount(loopCount);
             curPlayer.start();
          } catch (Error e) {
          } catch (Exception e) {
          }

       }
    }

    public static javax.microedition.media.Player loadMusic(int index) {
       javax.microedition.media.Player player = null;
       InputStream is = null;
       try {
          is = Tools.getResourceAsStream("/bin/music.bin");
       } catch (Exception e) {
          e.printStackTrace();
       }
       if (is == null) {
          System.out.println("");
          player = null;
       } else {
          try {
             DataInputStream dis = new DataInputStream(is);
             // Header layout: one byte for the clip count, then a UTF type string and an int start
             // offset per clip, then one closing offset, so offset has count + 1 entries.
             int musicCount = dis.readByte();
             String ext = "";
             int[] offset = new int[musicCount + 1];
             for (int i = 0; i < musicCount; i++) {
                if (i == index) {
                   ext = dis.readUTF();
                   offset[i] = dis.readInt();
                } else {
                   dis.readUTF();
                   offset[i] = dis.readInt();
                }
             }
             offset[musicCount] = dis.readInt();

             // Offsets count from the end of the header, and skipping on the raw stream works
             // because DataInputStream reads straight from it; offsets 0, 100, 250 with index 1
             // skip 100 bytes and read 150.
             is.skip(offset[index]);
             int length = offset[index + 1] - offset[index];
             byte[] b = new byte[length];
             dis.readFully(b);
             dis.close();
             ByteArrayInputStream bais = new ByteArrayInputStream(b);
             try {
                // A media or I/O failure here is printed and leaves player null.
                player = javax.microedition.media.Manager.createPlayer(new DataInputStream(bais), getType(ext));

                player.realize();
                player.prefetch();
             } catch (MediaException ex1) {
                ex1.printStackTrace();
                System.out.println("");
             } catch (IOException ex1) {
                ex1.printStackTrace();
                System.out.println("");
             }
          } catch (IOException e) {
             System.out.println("");
             player = null;
          }
       }
       return player;
    }

    public static javax.microedition.media.Player[] loadAllMusics(
            String musicFileName) {
       try {
          javax.microedition.media.Player[] player;
          try {

             InputStream is = Tools.getResourceAsStream(musicFileName);

             DataInputStream dis = new DataInputStream(is);

             int musicCount = dis.readByte();

             String ext[] = new String[musicCount];

             int[] offset = new int[musicCount + 1];

             int i;
             // Same header layout as loadMusic reads.
             for (i = 0; i < musicCount; i++) {
                ext[i] = dis.readUTF();
                offset[i] = dis.readInt();
             }
             offset[musicCount] = dis.readInt();

             player = new javax.microedition.media.Player[musicCount];

             {
                // Clip bytes are read one after another right after the header, without seeking,
                // so the offsets only supply lengths: offsets 0, 100, 250 give clips of 100 and
                // 150 bytes. A clip whose player fails to be created stays null in the array.
                for (i = 0; i < musicCount; i++) {
                   int length = offset[i + 1] - offset[i];

                   byte[] b = new byte[length];

                   dis.readFully(b);

                   ByteArrayInputStream bais = new ByteArrayInputStream(b);
                   try {
                      player[i] =
                              javax.microedition.media.Manager.createPlayer(new
                              DataInputStream(bais), getType(ext[i]));

                      player[i].realize();
                      player[i].prefetch();
                   } catch (MediaException ex1) {
                      ex1.printStackTrace();
                      System.out.println("");
                   } catch (IOException ex1) {
                      ex1.printStackTrace();
                      System.out.println("");
                   }

                }

             }

             dis.close();
             is.close();

          } catch (IOException e) {
             // An IOException anywhere returns null instead of a partly filled array.
             System.out.println("");
             player = null;
          }

          return player;
       } finally {
       }
    }

    public static void initAllSoundPlayer() {
       // Existing shared players are closed first so their resources are freed before music.bin is
       // loaded again.
       if (publicSoundPlayers != null) {
          for (int i = 0; i < publicSoundPlayers.length; i++) {
             if (publicSoundPlayers[i] != null) {
                publicSoundPlayers[i].close();
             }
             publicSoundPlayers[i] = null;
          }
          publicSoundPlayers = null;
       }
       publicSoundPlayers = loadAllMusics("/bin/music.bin");
    }

    public void playSound() {
       // Property 20 of the current hero is passed as the vocation, choosing which clip set plays.
       playSound(CGame.curHero.property[20], currentID, -1);
    }

    public void playSound(int id, int loopCount) {
       playSound(CGame.curHero.property[20], id, loopCount);
    }

    public void playSound(int vocation, int id, int loopCount) {
       if (id == -1) {
          return;
       }//如果为值-1，则不作处理
       if (vocationSoundPlayers == null ||
               vocationSoundPlayers[vocation] == null ||
               id >= vocationSoundPlayers[vocation].length) {//防止未加载音乐或音乐id越界
          return;
       }

       // currentID is updated even while music is off, so playSound() can start it later.
       currentID = id;

       if (!CGame.bMusicOn) {
          return;
       }
       if (vocationSoundPlayers[vocation][id] == null) {
          // A missing clip is loaded lazily, but from music.bin by the same ID, not from the
          // vocation file.
          vocationSoundPlayers[vocation][id] = loadMusic(id);
       }


       // 当前音乐未在播放时才开始播放
       try {
          // A clip already running is left alone so repeated triggers do not restart it; a
          // loopCount of -1 makes the player loop until stopped.
          if (vocationSoundPlayers[vocation][id].getState() !=
                  javax.microedition.media.Player.STARTED) {
             vocationSoundPlayers[vocation][id].setLoopCount(loopCount);

             try {
                vocationSoundPlayers[vocation][id].start();
             } catch (Exception ex) {
                ex.printStackTrace();
             }
          }
       } catch (Exception ex) {
          ex.printStackTrace();
       }

    }

    public void playSound(javax.microedition.media.Player musicPlayer,
            int loopCount) {
       if (!CGame.bMusicOn) {
          return;
       }
       try {
          // Same rule for a caller-supplied player: it is started only when not already running.
          if (musicPlayer.getState() !=
                  javax.microedition.media.Player.STARTED) {
             musicPlayer.setLoopCount(loopCount);
             musicPlayer.start();
          }
       } catch (Exception ex) {
          ex.printStackTrace();
       }
    }

    public static void stopAllSound() {


       if (curPlayer != null) {
          stopSound(curPlayer);


       }
       int i;

       if (publicSoundPlayers != null) {
          for (i = 0; i < publicSoundPlayers.length; i++) {
             stopSound(publicSoundPlayers[i]);
          }
       }


       if (CGame.curHero != null && vocationSoundPlayers != null) {
          // Only the current hero's vocation set is stopped; the other vocation set is not
          // touched.
          for (i = 0; i < vocationSoundPlayers[CGame.curHero.property[20]].
                  length; i++) {
             stopSound(vocationSoundPlayers[CGame.curHero.property[20]][i]);
          }
       }
    }

    public static void stopSound(javax.microedition.media.Player player) {
       try {
          if (player != null &&
                  player.getState() == javax.microedition.media.Player.STARTED) {
             player.stop();

             // Only curPlayer is closed after stopping; the cached players stay realized for
             // reuse.
             if (player == curPlayer) {
                player.close();
             }
          }
       } catch (Exception ex) {
          ex.printStackTrace();
       }
    }
    /**
     * 用于播放声音的内部类
     */
    public class SoundPlayThread implements Runnable {

       int id;

       SoundPlayThread(int k) {
          this.id = k;
       }

       public void run() {
          // Runs against the enclosing SoundManager instance, playing the clip with the given ID
          // in an endless loop.
          playSound(id, -1);
       }
    }
}
