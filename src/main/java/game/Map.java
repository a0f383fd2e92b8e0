package game;

import javax.microedition.lcdui.Graphics;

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

	public Map(int cellW, int cellH, int cols, int rows, short[][] layers) {
		this.cellW = cellW;
		this.cellH = cellH;
		this.cols = cols;
		this.rows = rows;
		this.layers = layers;
	}

	public static void setMapDrawMode(int levelID) {
		drawMode = levelID;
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
		// TODO fill: draw layers 0/1 (tile art or one colour per cell value) honouring drawMode
	}

	public void destoryBuffer() {
		// TODO fill: free the draw buffer once paint keeps one
	}
}
