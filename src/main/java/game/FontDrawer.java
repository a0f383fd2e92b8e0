/*
 * Routes text drawing either to FontMgr's bitmap font or, when bUseFontLib is false, to the
 * platform Graphics.drawString, passing the colour and anchor through. The dual variant draws
 * outlined text, and the transition variant always goes to FontMgr whatever the flag says.
 */
package game;

import javax.microedition.lcdui.Graphics;

public class FontDrawer
{
	public static final  byte FONT_HEIGHT = 12;
	public static final  byte FONT_WIDTH = 12;
	public static  boolean bUseFontLib = true;

	public static void drawString( Graphics g, String str, int x, int y, 
	int anchor, int rgbValue)
	{
		if( bUseFontLib ){
			drawStringByFontLib( g, str, x, y, anchor, rgbValue );
		}
		else{
			g.setColor(rgbValue);
			// Graphics.drawString does not accept VCENTER; shift up and anchor at TOP instead
			switch(anchor)
			{
				// Example: HCENTER|VCENTER at y 100 is drawn with HCENTER|TOP at y 89. Any other
				// anchor is passed on unchanged.
				case Graphics.HCENTER|Graphics.VCENTER: y -= 11; anchor = Graphics.HCENTER | Graphics.TOP; break;
				case Graphics.VCENTER|Graphics.LEFT: y -= 11; anchor = Graphics.TOP | Graphics.LEFT; break;
				case Graphics.VCENTER|Graphics.RIGHT: y -= 11; anchor = Graphics.TOP | Graphics.RIGHT; break; 
			}
			g.drawString(str, x, y, anchor);
		}
	}

	public static void drawString( Graphics g, StringBuffer str, int x, int y, 
		int anchor, int rgbValue)
	{ 
		drawString(g, str.toString(), x, y, anchor, rgbValue);
	}
	
	public static void drawStringByFontLib( Graphics g, String str, int x, int y, 
		int anchor, int rgbValue){
		FontMgr.drawString(g, str, x, y, anchor, rgbValue, -1, FontMgr.TYPE_NOMAL  );
	}
	
	public static void drawDualString( Graphics g, String str, int x, int y, 
		int anchor, int insideColor, int borderColor){
		// A borderColor of -1 selects FontMgr's plain renderer instead of the outlined one.
		if( bUseFontLib )
			FontMgr.drawString(g, str, x, y, anchor, insideColor, borderColor, 
					borderColor == -1 ? FontMgr.TYPE_NOMAL : FontMgr.TYPE_DUAL  );
		else{
			// The fallback outline draws the text four times, offset by one pixel in border
			// colour, and then once in the inside colour on top. Any negative border colour skips
			// the outline.
			if( borderColor >= 0 ){
				g.setColor(borderColor);
				g.drawString(str, x+1, y, anchor);
				g.drawString(str, x-1, y, anchor);
				g.drawString(str, x, y+1, anchor);
				g.drawString(str, x, y-1, anchor);
			}
			g.setColor(insideColor);
			g.drawString(str, x, y, anchor);
		}
	}
	
	public static void drawTransitionString( Graphics g, String str, int x, int y, 
		int anchor ){
		FontMgr.drawString(g, str, x, y, anchor, -1, -1, FontMgr.TYPE_TRANSITION  );
	}
}
