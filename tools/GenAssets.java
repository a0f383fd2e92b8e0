import java.awt.*;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.List;
import java.util.regex.*;
import javax.imageio.ImageIO;
import javax.sound.midi.*;

/**
 * Writes the game's placeholder assets into src/main/assets/bin: images, font.bin, the sound packs,
 * story.mid and l1.bin. Run from the project root: java tools/GenAssets.java
 * Needs WenQuanYi Zen Hei (Debian package fonts-wqy-zenhei).
 */
public class GenAssets {
    static final String OUT = "src/main/assets/bin/";
    static Font font;

    // Purchase points 0..13 of MessageQQ: what each sells, fee in 1/10 yuan (the text shows its first digit).
    static final String[] ITEMS = {"开启完整游戏，继续冒险", "购买10000金币", "角色立即提升5级", "开启双倍经验",
            "获得5个宝箱之石", "获得5个精华宝石", "开启同伴伊芙", "开启同伴安娜", "开启等级破限，最高等级提升至120级",
            "购买当前套装", "购买套装宝箱", "开启仓库", "原地复活，回满生命与魔法并获得10000金币", "重置属性点与技能点"};
    static final int[] FEES = {40, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 20, 10, 10};
    static final String FEE_TEXT = "。信息费S元，需发送N条短信，每条P元，是否购买？（不含通信费）";
    // Points 6, 7 and 10 take 5 diamonds at the confirmation (GameDoUI.buypetEVE, buypetANNA, buybox), point 9
    // the suit's price (MessageQQ.key_Message2, GameDoUI.suitprice): no SMS fee to quote.
    static final String DIAMOND_TEXT = "。确定将消耗5钻石，是否购买？";
    static final String SUIT_TEXT = "。确定将消耗钻石（套装1至6依次为5、7、9、11、13、15），是否购买？";

    static String text(int i) {
        return ITEMS[i] + (i == 9 ? SUIT_TEXT : i == 6 || i == 7 || i == 10 ? DIAMOND_TEXT : FEE_TEXT);
    }

    public static void main(String[] args) throws Exception {
        font = Font.createFonts(new File("/usr/share/fonts/truetype/wqy/wqy-zenhei.ttc"))[1]; // Zen Hei Mono
        new File(OUT).mkdirs();
        images();
        writeFont();
        sounds();
        writeL1();
        // the payment SDK's start logo, a Java resource (BeginLogo loads it with the class loader)
        new File("src/main/resources/logo").mkdirs();
        ImageIO.write(box(240, 120, 0x2050a0, "LOGO", 0, 40), "png", new File("src/main/resources/logo/logo1.png"));
    }

    // ---------------------------------------------------------------- images
    static void images() throws IOException {
        for (String[] s : new String[][]{{"bg", "关于", "e8dcb8"}, {"set", "设置：音乐开关", "203850"},
                {"help1", "帮助 1/2", "284830"}, {"help2", "帮助 2/2", "284830"}, {"about", "关于", "e8dcb8"}}) {
            // full screens: the title goes on top, clear of the buttons and text the code draws over it
            BufferedImage im = box(400, 240, hex(s[2]), "", 0, 0);
            text(im.createGraphics(), s[1], 200, 20, 12, s[0].equals("bg") || s[0].equals("about") ? 0x202020 : 0xffffff);
            save(s[0], im);
        }
        for (int i = 1; i <= 4; i++) save("f" + i, box(400, 60, 0x302040 + i * 0x101008, "封面 " + i, 0, 12));
        for (int i = 1; i <= 2; i++) save("wonder" + i, box(300, 200, 0x204060, "精彩推荐 " + i, 0, 12));
        for (int i = 1; i <= 3; i++) save("gushi" + i, box(360, 120, 0x604830, "故事 " + i, 0, 12));
        save("dialogCover", box(400, 12, 0x806030, "", 0, 0));
        save("hp1", box(80, 4, 0xe03030, "", 0, 0));
        save("mp1", box(80, 4, 0x3060e0, "", 0, 0));
        save("exp1", box(80, 4, 0xe0c020, "", 0, 0));
        // one shape each: name, width, height, colour, word ("-" for none); a "1" partner (shi1, att1 ...)
        // is the pressed / selected state, in orange. hasPutOn .. lianTime (and jiajian below) are images
        // whose load call the code lacks (CGame fields, GameDoUI.jiajianImage): named after their fields.
        String table = """
                shi 40 24 4060a0 是
                shi1 40 24 e08020 是
                fou 40 24 4060a0 否
                fou1 40 24 e08020 否
                back 48 24 4060a0 返回
                buy 48 28 3a7a3a 购买
                sell 48 28 7a3a3a 出售
                save 48 28 3a5a8a 存入
                pick 48 28 7a6a2a 取出
                shop 48 24 4060a0 商城
                suit1 48 24 4060a0 套装
                help 48 24 4060a0 帮助
                close 24 24 a03030 关闭
                qq 32 32 2080e0 QQ
                petlev 24 14 6a4a8a Lv
                jineng 48 48 4060a0 技能
                jineng1 48 48 e08020 技能
                att 56 56 a03030 攻击
                att1 56 56 e08020 攻击
                up 32 32 506070 上
                down 32 32 506070 下
                left 32 32 506070 左
                right 32 32 506070 右
                move 64 64 303840 移动
                pet1 60 60 6a4a8a 伊芙
                pet2 60 60 8a4a6a 爱娜
                petname1 64 16 4a3a6a 伊芙
                petname2 64 16 6a3a4a 爱娜
                suit 40 40 6a5a2a 套装
                uitishi 100 20 2a6a6a 提示
                shopjiantou 12 12 e0c020 ▶
                lv 20 12 6a4a8a Lv
                mainMenuSelector 100 21 e08020 -
                scrollbar 8 16 c0c0c0 -
                miss 40 16 808080 MISS
                tiao 160 16 203040 -
                hasPutOn 14 14 c03030 装
                cover 28 28 404040 未学
                dlgName 103 16 283878 -
                border 103 27 c8a040 -
                process 100 8 30b030 -
                lianTime 80 12 603020 连击
                """;
        for (String line : table.strip().split("\n")) {
            String[] f = line.trim().split(" ");
            save(f[0], box(Integer.parseInt(f[1]), Integer.parseInt(f[2]), hex(f[3]), f[4].equals("-") ? "" : f[4], 0xffffff, 12));
        }
        // digit strips: cells left to right, one row per colour
        save("levelNum1", strip("0123456789", 10, 18, 0xffe040));
        save("UI_shuzi1", strip("0123456789/", 7, 15, 0xffffff));
        save("UI_shuzi", strip("0123456789/", 6, 7, 0xffffff));
        save("UI_shuzi_down", strip("0123456789/", 6, 7, 0xff4040));
        save("UI_shuzi_up", strip("0123456789/", 6, 7, 0x40ff40));
        save("UI_shuzired", strip("0123456789-", 7, 7, 0xff4040));
        save("UI_shuzigreen", strip("0123456789+", 7, 7, 0x40ff40));
        save("suzi", strip("0123456789", 7, 10, 0x40ff40, 0xff4040)); // row 0 HP/EXP, row 1 the rest
        save("skill_shuzi", strip("1234567890", 7, 9, 0xffffff));
        save("dian", dian());
        BufferedImage jiajian = new BufferedImage(40, 7, BufferedImage.TYPE_INT_ARGB); // '-' at x 25, '+' at x 33
        text(jiajian.createGraphics(), "-", 28.5f, 3.5f, 9, 0xff4040);
        text(jiajian.createGraphics(), "+", 36.5f, 3.5f, 9, 0x40ff40);
        save("jiajian", jiajian);
        // one 56x13 row per GameTips type
        save("tishiwenzi", rows(56, 13, 0xffe080, "HP+", "MP+", "经验+", "金钱+", "物品", "装备", "没有药吃", "没有药喝",
                "HP不足", "MP不足", "接受任务", "完成任务", "提交任务"));
        // main menu option words, 8 rows of 21 px: normal and selected
        String[] options = {"开始游戏", "继续游戏", "QQ游戏中心", "QQ社区", "设置", "关于", "帮助", "退出"};
        save("mmchar1", rows(100, 21, 0xffffff, options));
        save("mmchar2", rows(100, 21, 0xffc040, options));
    }

    static BufferedImage dian() { // 12x12 cells: 0 none, 1 rise (green up), 2 drop (red down)
        BufferedImage im = new BufferedImage(12, 36, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(0x40ff40));
        g.fillPolygon(new int[]{6, 11, 1}, new int[]{13, 23, 23}, 3);
        g.setColor(new Color(0xff4040));
        g.fillPolygon(new int[]{1, 11, 6}, new int[]{25, 25, 35}, 3);
        return im;
    }

    static BufferedImage box(int w, int h, int rgb, String word, int textRgb, int size) {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRoundRect(0, 0, w, h, Math.min(8, h), Math.min(8, h));
        if (!word.isEmpty()) {
            int tc = textRgb != 0 ? textRgb : ((rgb >> 16) + (rgb >> 8 & 255) + (rgb & 255) > 384 ? 0x202020 : 0xffffff);
            text(g, word, w / 2f, h / 2f, Math.min(size, h - 2), tc);
        }
        return im;
    }

    static BufferedImage strip(String chars, int cw, int ch, int... colors) {
        BufferedImage im = new BufferedImage(cw * chars.length(), ch * colors.length, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        float size = Math.min(ch * 1.3f, cw * 2f);
        for (int r = 0; r < colors.length; r++)
            for (int i = 0; i < chars.length(); i++)
                text(g, chars.substring(i, i + 1), cw * i + cw / 2f, ch * r + ch / 2f, size, colors[r]);
        return im;
    }

    static BufferedImage rows(int w, int h, int rgb, String... words) {
        BufferedImage im = new BufferedImage(w, h * words.length, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = im.createGraphics();
        for (int r = 0; r < words.length; r++) {
            g.setColor(new Color(0x60203040, true));
            g.fillRect(0, h * r, w, h - 1);
            text(g, words[r], w / 2f, h * r + h / 2f, Math.min(12, h - 1), rgb);
        }
        return im;
    }

    static void text(Graphics2D g, String s, float cx, float cy, float size, int rgb) {
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        Font f = font.deriveFont(size);
        Rectangle2D r = f.createGlyphVector(g.getFontRenderContext(), s).getVisualBounds();
        g.setFont(f);
        g.setColor(new Color(rgb));
        g.drawString(s, (float) (cx - r.getCenterX()), (float) (cy - r.getCenterY()));
    }

    static int hex(String s) {
        return Integer.parseInt(s, 16);
    }

    static void save(String name, BufferedImage im) throws IOException {
        ImageIO.write(im, "png", new File(OUT + name + ".png"));
    }

    // ---------------------------------------------------------------- font.bin (FontMgr.initFont)
    // Characters: ASCII, every string literal of package game and of the missions, the text data, and the billing texts.
    static void writeFont() throws IOException {
        TreeSet<Character> chars = new TreeSet<>();
        for (char c = 32; c < 127; c++) chars.add(c);
        Pattern lit = Pattern.compile("//[^\\n]*|/\\*.*?\\*/|\"((?:[^\"\\\\\\n]|\\\\.)*)\"|'(?:[^'\\\\\\n]|\\\\.)+'", Pattern.DOTALL);
        Pattern esc = Pattern.compile("\\\\u([0-9a-fA-F]{4})");
        List<Path> sources = new ArrayList<>(List.of(Paths.get("tools/GenMissions.java")));
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get("src/main/java/game"), "*.java")) {
            ds.forEach(sources::add);
        }
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(Paths.get(OUT), "*.txt")) { // level scripts, ui.txt
            for (Path p : ds) for (char c : Files.readString(p).toCharArray()) if (c >= 32) chars.add(c);
        }
        for (Path p : sources) {
            String src = esc.matcher(Files.readString(p)).replaceAll(m -> Matcher.quoteReplacement(
                    String.valueOf((char) Integer.parseInt(m.group(1), 16))));
            Matcher m = lit.matcher(src);
            while (m.find()) if (m.group(1) != null) for (char c : m.group(1).toCharArray()) chars.add(c);
        }
        for (int i = 0; i < ITEMS.length; i++) for (char c : (text(i) + services()).toCharArray()) chars.add(c);
        // FontMgr binary-searches the codes as signed shorts
        List<Character> list = new ArrayList<>(chars);
        list.sort(Comparator.comparingInt(c -> (short) (char) c));
        int size = 12;
        BufferedImage im = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setFont(font.deriveFont((float) size));
        DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + "font.bin"));
        out.writeByte(size);
        out.writeShort(list.size());
        for (char c : list) out.writeShort(c);
        for (char c : list) {
            g.setColor(Color.BLACK);
            g.fillRect(0, 0, size, size);
            g.setColor(Color.WHITE);
            g.drawString(String.valueOf(c), 0, 10);
            for (int y = 0; y < size; y++) { // 1 bpp, MSB first, 2 bytes a row
                int bits = 0;
                for (int x = 0; x < 16; x++) bits = bits << 1 | (x < size && (im.getRGB(x, y) & 255) > 127 ? 1 : 0);
                out.writeShort(bits);
            }
        }
        out.close();
    }

    // ---------------------------------------------------------------- sounds (SoundManager packs)
    static void sounds() throws Exception {
        // music.bin: public sounds; music_<vocation>.bin: each hero class's sounds. 8 entries each (MUSIC_COUNT).
        String[] packs = {"music", "music_0", "music_1"};
        int[][] sound = {{0, 60}, {1, 48}, {33, 55}}; // MIDI program and lowest note of each pack
        for (int k = 0; k < packs.length; k++) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            List<Integer> offsets = new ArrayList<>();
            for (int i = 0; i < 8; i++) {
                offsets.add(data.size());
                data.write(midi(sound[k][0], new int[]{sound[k][1] + i * 2, sound[k][1] + i * 2 + 7}, 6));
            }
            DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + packs[k] + ".bin"));
            out.writeByte(offsets.size());
            for (int off : offsets) {
                out.writeUTF("mid");
                out.writeInt(off);
            }
            out.writeInt(data.size());
            data.writeTo(out);
            out.close();
        }
        Files.write(Paths.get(OUT + "story.mid"), midi(48, new int[]{60, 64, 67, 72, 67, 64, 60, 55}, 12));
    }

    static byte[] midi(int program, int[] notes, int ticks) throws Exception {
        Sequence seq = new Sequence(Sequence.PPQ, 24);
        Track t = seq.createTrack();
        t.add(new MidiEvent(new ShortMessage(ShortMessage.PROGRAM_CHANGE, 0, program, 0), 0));
        for (int i = 0; i < notes.length; i++) {
            t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, 0, notes[i], 96), (long) i * ticks));
            t.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, 0, notes[i], 0), (long) (i + 1) * ticks));
        }
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        MidiSystem.write(seq, 0, b);
        return b.toByteArray();
    }

    // ---------------------------------------------------------------- l1.bin (MessageQQ.readMessageInfo)
    // MessageQQ.checkTextInfo appends it to every text, the diamond ones too: the SMS fee note is in FEE_TEXT
    static String services() {
        return "";
    }

    static void writeL1() throws IOException {
        DataOutputStream out = new DataOutputStream(new FileOutputStream(OUT + "l1.bin"));
        out.writeUTF("1"); // cpid
        out.writeUTF("1"); // gameid
        out.writeUTF("");
        out.writeInt(0); // Number
        out.writeInt(0); // PassWord
        out.writeInt(0); // channel
        out.writeInt(0); // strContents
        out.writeInt(1); // price: one message is 1 yuan
        out.writeInt(10);
        out.writeInt(FEES.length);
        for (int f : FEES) out.writeInt(f);
        out.writeInt(0); // doIndex
        out.writeInt(ITEMS.length); // boolValid
        for (String s : ITEMS) out.writeBoolean(true);
        out.writeInt(0); // intResult
        out.writeInt(1); // strServices
        out.writeUTF(services());
        out.writeInt(0); // strUpdate
        out.writeInt(ITEMS.length); // strTexts
        for (int i = 0; i < ITEMS.length; i++) out.writeUTF(text(i));
        out.writeInt(0); // SMS_SUCC_INTRO
        out.writeInt(4); // strRecommand: [1] is the QQ game centre page
        for (String s : new String[]{"#", "http://gamecenter.example/qq", "#", "#"}) out.writeUTF(s);
        out.writeInt(0); // CHANNEL_FLAG: QQ
        out.close();
    }
}
