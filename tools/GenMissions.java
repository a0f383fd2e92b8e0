import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes src/main/assets/bin/mission.bin, the missions that game.Mission.loadMissions reads. Run
 * from the project root: java tools/GenMissions.java
 */
public class GenMissions {
	public static void main(String[] args) throws IOException {
		DataOutputStream out = new DataOutputStream(new FileOutputStream("src/main/assets/bin/mission.bin"));
		out.writeShort(3);
		// Kill missions: 5 monsters (role 4), the boss (role 5); collect mission: 5 wolf teeth (goods 8).
		mission(out, 0, 0, "主线:清剿魔物", "城外的魔物越来越多,去战场消灭5只魔物.", "勇士,城外魔物横行,请帮我们消灭5只魔物!",
			"干得好!这是给你的报酬.", new int[] {9, 0, 200}, new int[] {10, 0, 500}, null, new int[] {8, 1});
		mission(out, 1, 0, "主线:讨伐魔王", "魔王盘踞在战场深处,击败它.", "魔王就在战场的尽头,千万小心!",
			"你击败了魔王,主城得救了!", new int[] {9, 0, 1000}, new int[] {10, 0, 2000}, new int[] {32, 1}, null);
		mission(out, 2, 1, "支线:收集狼牙", "收集5个狼牙交给商人.", "我需要5个狼牙,你能帮我找来吗?",
			"谢谢你的狼牙!", new int[] {10, 0, 300}, null, new int[] {0, 5}, null);
		out.close();
	}

	/**
	 * type 0 main, 1 side; awards are {property index (9 exp, 10 money), condition, value}, goods and
	 * equipment {id, count}; null writes flag 0 (none).
	 */
	static void mission(DataOutputStream out, int id, int type, String name, String desc, String accept, String putIn,
			int[] award0, int[] award1, int[] goods, int[] equip) throws IOException {
		out.writeByte(id);
		out.writeByte(type);
		out.writeUTF(name);
		out.writeUTF(desc);
		out.writeUTF(accept);
		out.writeUTF(putIn);
		for (int[] a : new int[][] {award0, award1}) {
			out.writeByte(a == null ? 0 : 1);
			if (a != null) {
				out.writeShort(a[0]);
				out.writeByte(a[1]);
				out.writeShort(a[2]);
			}
		}
		for (int[] a : new int[][] {goods, equip}) {
			out.writeByte(a == null ? 0 : 1);
			if (a != null) {
				out.writeShort(a[0]);
				out.writeShort(a[1]);
			}
		}
	}
}
