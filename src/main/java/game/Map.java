package game;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Tile map of a level: layers of cells (layer 2 is the physics layer, value 1 blocks walking).
 */
public class Map implements dGame {
	public static final int LAYER_PHYSICS = 2;

	/** draw mode chosen by level id */
	static int drawMode;

	int cellW, cellH, cols, rows;
	/** [layer][row * cols + col] */
	short[][] layers;
	/** the ground layers drawn once, then shown through the camera */
	Image buffer;

	/** ground colour of cell values 0.. (layer 0), one row per draw mode */
	static final int[][] GROUND_COLOURS = { { 0x4a7a3a, 0x5a4a3a, 0x3a5a8a }, { 0x8a7a5a, 0x5a4a4a, 0x3a5a8a },
			{ 0x3a4a2a, 0x4a3a3a, 0x2a3a6a } };

	public Map(int cellW, int cellH, int cols, int rows, short[][] layers) {
		this.cellW = cellW;
		this.cellH = cellH;
		this.cols = cols;
		this.rows = rows;
		this.layers = layers;
	}

	public static void setMapDrawMode(int levelID) {
		drawMode = levelID;
		if (CGame.curMap != null) {
			CGame.curMap.destoryBuffer();
		}
	}

	/**
	 * Map of the scene data: one text row per cell row, '.' ground, ',' other ground, '#' blocked,
	 * '~' water (layer 0 ground value, layer 2 physics).
	 */
	public static Map load(int cellW, int cellH, String[] rows) {
		int cols = rows[0].length();
		short[][] layers = new short[3][cols * rows.length];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < cols; c++) {
				char ch = c < rows[r].length() ? rows[r].charAt(c) : '#';
				int i = r * cols + c;
				layers[0][i] = (short) (ch == ',' ? 0 : ch == '~' ? 2 : ch == '#' ? 1 : 0);
				layers[1][i] = (short) (ch == ',' ? 1 : MAP_LAYER_BUILD_NONE_DATA);
				layers[2][i] = ch == '#' ? MAP_PHY_CANT_MOVE_ON : ch == '~' ? MAP_PHY_WATER : MAP_LAYER_DATA_NONE_DATA;
			}
		}
		return new Map(cellW, cellH, cols, rows.length, layers);
	}

	public int getCellWidth() {
		return cellW;
	}

	public int getCellHeight() {
		return cellH;
	}

	public int getMapWidth() {
		return cellW * cols;
	}

	public int getMapHeight() {
		return cellH * rows;
	}

	/** value of the cell of layer under pixel (x, y); -1 outside the map or layer */
	public int getLayerData(int layer, int x, int y) {
		if (x < 0 || y < 0 || x >= getMapWidth() || y >= getMapHeight()
				|| layer >= layers.length || layers[layer] == null) {
			return -1;
		}
		return layers[layer][y / cellH * cols + x / cellW];
	}

	/** pixel (x, y) is outside the map or on a cell that cannot be walked on */
	public boolean isCollision(int x, int y) {
		if (x < 0 || y < 0 || x >= getMapWidth() || y >= getMapHeight()) {
			return true;
		}
		return getLayerData(LAYER_PHYSICS, x, y) == MAP_PHY_CANT_MOVE_ON;
	}

	/** draws the visible cells of the ground layers with the camera at (camX, camY) */
	public void paint(Graphics g, int camX, int camY) {
		if (buffer == null) {
			buffer = Image.createImage(getMapWidth(), getMapHeight());
			Graphics bg = buffer.getGraphics();
			int[] colours = GROUND_COLOURS[drawMode % GROUND_COLOURS.length];
			for (int i = 0; i < cols * rows; i++) {
				int x = i % cols * cellW, y = i / cols * cellH;
				bg.setColor(colours[layers[0][i] % colours.length]);
				bg.fillRect(x, y, cellW, cellH);
				if (layers[1][i] != MAP_LAYER_BUILD_NONE_DATA) {
					bg.setColor(0x6a9a4a);
					bg.fillRect(x + 2, y + 2, cellW - 4, cellH - 4);
				}
			}
		}
		int sx = Math.max(0, camX), sy = Math.max(0, camY);
		int w = Math.min(dConfig.S_WIDTH, getMapWidth() - sx), h = Math.min(dConfig.S_HEIGHT, getMapHeight() - sy);
		if (w > 0 && h > 0) {
			g.drawRegion(buffer, sx, sy, w, h, 0, sx - camX, sy - camY, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void destoryBuffer() {
		buffer = null;
	}
}
