/*
 * Bitmap font engine: initFont loads a table of character codes and a 1-bit glyph bitmap from a
 * resource. The drawing methods rasterise a string into a 16-bit 4444 ARGB buffer that Nokia
 * DirectGraphics draws in one call. Character codes below 127 are half of fontSize wide and all
 * others a full fontSize; stringWidth, the per-glyph offsets and the buffer size all follow that
 * rule. drawString with a type converts the anchor to a top-left position and then dispatches to
 * the plain, outlined or per-row colour renderer. All of these share the static buffer strRGB, and
 * initFont must run before any draw.
 */
package game;

import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;

import lt.melvinor.GRAS;

public class FontMgr {

	/**
	 * Scratch pixel buffer of fontSize rows by string-width columns, rebuilt on each draw; zero
	 * entries have alpha 0 and stay transparent.
	 */
	private static short [] strRGB ; 
	
	/**
	 * Character codes of the glyphs; index i names glyph i in fontLibPixel, and binarySearch needs
	 * these codes in ascending order.
	 */
	private static short[] fontInf;
	
	/**
	 * Glyph bits, one bit per pixel with the most significant bit leftmost and each row padded to
	 * whole bytes.
	 */
	private static byte[] fontLibPixel;
	
	public static byte fontSize ;
	
	private static String FONT_PATH = "/bin/font.bin";
	
	protected static final byte TYPE_NOMAL = 0;
	protected static final byte TYPE_DUAL = 1;
	protected static final byte TYPE_TRANSITION = 2;
	
	/**
	 * One colour per pixel row in drawTransitionString, indexed by row, so it covers fonts up to
	 * 12 rows high.
	 */
	protected static final int[] TRANSITION_COLOR_TABLE	={0xBBFF00,0xAAFF11,0x99FF22,0x88FF33,0x77FF44,
												      0x66FF55,0x55FF66,0x44FF77,0x33FF88,0x22FF99,
													  0x11FFAA,0x00FFBB};
	
	//从资源文件中 读取字库信息 与图片资源
	public static void initFont(){
		
		if( FontDrawer.bUseFontLib ){
			DataInputStream dis = new DataInputStream(Tools.getResourceAsStream(FONT_PATH));
			
			try{
				// 字模尺寸
				fontSize = dis.readByte();
				
				short fontsNum = dis.readShort();
				
				fontInf = new short[fontsNum];
				
				for( int i=0;i<fontsNum;i++ ){
					fontInf[i]=dis.readShort();
				}
				
                // Bytes per glyph are fontSize rows of ceil(fontSize/8) bytes; for fontSize 12
                // that is 12 * 2 = 24.
                final int fontPixelLength = fontSize*( (fontSize-1 >> 3 ) + 1);
				
				fontLibPixel = new byte[fontsNum*fontPixelLength];
					
				for( int i=0;i<fontsNum;i++ ){
					GRAS.read( dis, fontLibPixel);
				}
			}catch( Exception e ){
				System.out.println("字库初始化失败！");
			}finally{
				try{
					dis.close();
				}catch( Exception e ){
				}
			}
		}
	}
	
	//根据字符串，求出它实际宽度
	public static final int stringWidth( String str ){
		if( str == null )
			return 0;
		
		int r = 0;
		if( !FontDrawer.bUseFontLib )
		{
			r = dConfig.F_SMALL_DEFAULT.stringWidth( str );
		}
		else
		{
			// Example with fontSize 12: "A" followed by a CJK character gives 6 + 12 = 18 pixels.
			for( int i = str.length() - 1 ; i >= 0; -- i )
			{
				if(str.charAt( i ) < 127 ){
					r += (fontSize>>1);
				}
				else{
					r += fontSize;
				}
			}
		}

		return r;
	}
	
	
	protected static void drawString( Graphics g, String str, int x, int y, 
		int anchor, int colorValue, int borderColor, byte type )
	{
		// For HCENTER, x moves left by half the string width, and for RIGHT by the whole width;
		// otherwise x is kept.
		int strW = stringWidth( str );
		x -= getXOffset(anchor, strW);	
		y -= getYOffset(anchor, fontSize);
		switch( type ){
			case TYPE_NOMAL:
				drawString( g, str, x, y, colorValue );
				break;
			case TYPE_DUAL:
				drawDualString( g, str, x, y, colorValue, borderColor );
				break;
			case TYPE_TRANSITION:
				drawTransitionString( g, str, x, y );
				break;
			default:
				break;	
		}
	}
	
	protected static void drawString( Graphics g, String string, int x, int y, int color )
	{
		int offset = 0;
		int pre_strUnicode = -1;
		int strlen = string.length();
		final int scanLength = stringWidth( string );
		
		strRGB = null;
		// A fresh zeroed array on each call clears the pixels left by the previous string.
		strRGB = new short[ fontSize * scanLength ];
				
		//计算用户选中色 的 16位ARGB码 
		short curColor = conversion4444Color( color );
		
		for( int m = 0; m < strlen; m ++ ){
			
			if( m!=0 ){
				pre_strUnicode = string.charAt(m-1);
			}
			
			final int cur_strUnicode = string.charAt(m);
			
			//由内容二分法，得到本字符在字库图片中的位置
			int fontLibPos  =   binarySearch( (short)cur_strUnicode );
			
			// offset is the column where this glyph starts. It advances by the width of the
			// previous character, so it matches stringWidth.
			if( pre_strUnicode == -1 ){
				offset = 0;
			}
			else if( pre_strUnicode < 127 ){
				offset += ( fontSize >> 1 );
			}
			else{
				offset += fontSize;
			}
			
			// n is the number of bytes per glyph row, for example 2 for a 12-pixel font.
			final int n = ( ((fontSize -1) >> 3) + 1 );
				
			for( int j = fontSize - 1; j >= 0 ; j --){
				final int y0 = j * scanLength;
				
				for( int i = 0 ; i < n ; i ++){
					final int _pos = j * n +i;
											
					// With fontSize 12, only the first 4 bits of the second byte in each row are
					// read, so the padding bits are skipped.
					for( int k = 0; k < 8 && !(n-1 == i && k >= fontSize-8) ;k ++){
						// The glyph base is fontLibPos * fontSize * 2, which assumes two bytes per
						// row; with fontSize 12, glyph 3 starts at byte 72.
						int pos = (fontSize << 1) * fontLibPos + _pos;
						if( (fontLibPixel[pos] & (0x80 >> k)) != 0 ){
							final int x0 = (i<<3) + k;
							pos = x0+y0+offset;
							strRGB[pos] = curColor;
						}
					}
				}
			}
		}

		draw4444ARGB(g, strRGB, 0, scanLength, x, y, 
				scanLength, fontSize);
	}	
	
	protected static void drawDualString( Graphics g, String string, int x, int y, 
			int inColor, int bgColor )
	{
		int offset = 0;
		int pre_strUnicode = -1;
		int strlen = string.length();		
		final int scanLength = stringWidth(string);
	

		strRGB = null;
		strRGB = new short[ fontSize * scanLength ];
		
		//计算用户选中色 的 16位ARGB码 
		short insideColor = conversion4444Color( inColor );
		short borderColor = conversion4444Color( bgColor );
		
		
		for( int m = 0; m < strlen; m ++ ){
			
			if( m!=0 ){
				pre_strUnicode = string.charAt(m-1);
			}
			
			final int cur_strUnicode = string.charAt(m);
			
			if( pre_strUnicode == -1 ){
				offset = 0;
			}
			else if( pre_strUnicode < 127 ){
				offset += ( fontSize >> 1 );
			}
			else{
				offset += fontSize;	
			}
			
			//由内容二分法，得到本字符在字库图片中的位置
			int fontLibPos  =   binarySearch((short)cur_strUnicode);
			
			final int n = ( ((fontSize -1) >> 3) + 1 );
				
			for( int j = 0; j < fontSize ; j ++){
				final int y0 = j * scanLength;
				
				for( int i = 0 ; i < n ; i ++){
					final int _pos = j * n +i;
					
					for( int k = 0; k < 8 && !((n-1 == i) && (k >= fontSize-8)) ;k ++){
						int pos = (fontSize << 1) * fontLibPos + _pos;
						if( (fontLibPixel[pos] & (0x80 >> k)) != 0 ){
							final int x0 = (i << 3) + k;
							pos = x0 + y0 + offset;
							strRGB[pos] = insideColor;
							// Each set pixel paints any still-empty left, right, upper and lower
							// neighbour in the border colour. Inside pixels are written
							// unconditionally, so a later glyph pixel overwrites a border pixel
							// that landed on it.
							if( (k > 0 || n==1) && strRGB[pos-1] == 0 )
								strRGB[pos-1]=borderColor;
							if( (n-1 != i || k < fontSize-9) && strRGB[pos+1] == 0 )
								strRGB[pos+1]=borderColor;
							if( pos-scanLength >0 && strRGB[pos-scanLength] == 0 )
								strRGB[pos-scanLength]=borderColor;
							if( pos + scanLength < strRGB.length && strRGB[pos + scanLength] == 0 )
								strRGB[pos + scanLength]=borderColor;								
						}
					}
				}
			}
		}
		
		draw4444ARGB(g, strRGB, 0, scanLength, x, y, 
				scanLength, fontSize);
	}	
	
	protected static void drawTransitionString( Graphics g, String str, int x, int y ){
		int offset = 0;
		int pre_strUnicode = -1;
		int strlen = str.length();		
		final int scanLength = stringWidth(str);
	

		strRGB = null;
		strRGB = new short[ fontSize * scanLength ];
		
		for( int m = 0; m < strlen; m ++ ){
			
			if( m!=0 ){
				pre_strUnicode = str.charAt(m-1);
			}
			
			final int cur_strUnicode = str.charAt(m);
			
			if( pre_strUnicode == -1 ){
				offset = 0;
			}
			else if( pre_strUnicode < 127 ){
				offset += ( fontSize >> 1 );
			}
			else{
				offset += fontSize;	
			}
			
			//由内容二分法，得到本字符在字库图片中的位置
			int fontLibPos  =   binarySearch((short)cur_strUnicode);
		
			final int n = ( ((fontSize -1) >> 3) + 1 );
				
			for( int j = 0; j < fontSize ; j ++){
				final int y0 = j * scanLength;
				
				for( int i = 0 ; i < n ; i ++){
					final int _pos = j * n +i;
					
					// each pixel row takes its color from the transition table
					final short insideColor = conversion4444Color( TRANSITION_COLOR_TABLE[j] );
					for( int k = 0; k < 8 && !((n-1 == i) && (k >= fontSize-8)) ;k ++){
						int pos = (fontSize << 1) * fontLibPos + _pos;
						if( (fontLibPixel[pos] & (0x80 >> k)) != 0 ){
							
							final int x0 = (i << 3) + k;
							pos = x0 + y0 + offset;
							strRGB[pos] = insideColor;						
						}
					}
				}
			}
		}

		draw4444ARGB(g, strRGB, 0, scanLength, x, y, 
				scanLength, fontSize);
	}
	
//	对文本内容二分法，找到本字符在字库图片中的具体位置
	private static int binarySearch( short strUnicode ){
		
		int start = 0 , end = fontInf.length - 1,pos = -1;
			
		while( start <= end ){
			// Shift binds looser than addition, so pos is (start + end) / 2.
			pos = start + end >> 1;
				
			if( fontInf[pos] == strUnicode ){
				break;
			}
			else if ( fontInf[pos] > strUnicode ){
				end = pos - 1;
			}
			else if( fontInf[pos] < strUnicode ){
				start = pos + 1;
			}
		}
		// Returns the matching index or, when no code matches, the last index probed; it returns
		// -1 only when the table is empty.
		return pos;
	}
	
	private static final int getXOffset(int anchor, int w){
		if( (anchor & Graphics.HCENTER) != 0 ){
			w >>= 1;
		}else if((anchor & Graphics.RIGHT) == 0){
			w  = 0;
		}
		return w;
	}
	
	private static final int getYOffset(int anchor,int h){
		// VCENTER and BASELINE both lift the text by half the height, BOTTOM lifts it by the full
		// height and TOP by nothing.
		if((anchor & Graphics.VCENTER) != 0){
			h >>= 1;
		}else if((anchor & Graphics.BOTTOM) == 0){
			if((anchor & Graphics.BASELINE) != 0){
				h >>= 1;
			}else{
				h = 0;
			}
		}
		return h;
	}
	
	
	protected static void drawRGB(Graphics g, int[] rgbData, int offset, int scanlength, int x, int y,
                int width, int height, boolean processAlpha){
		
		g.drawRGB(rgbData, offset, scanlength, x, y, width,  height, processAlpha);
	}
	
	
	protected static void draw4444ARGB(Graphics g, short[] rgbData, int offset, int scanlength, int x, int y,
            int width, int height){
		DirectGraphics gd = DirectUtils.getDirectGraphics(g); 

		// Transparency is on, so zero pixels left in strRGB show what is behind them; manipulation
		// 0 draws without flip or rotation.
		gd.drawPixels(rgbData, true, offset, scanlength, x, y, width, height, 0, DirectGraphics.TYPE_USHORT_4444_ARGB);
	}
	
	protected static short conversion4444Color( int color ){
		short curColor = 0;
		
		//计算用户选中色 的 16位ARGB码 
		if( (color & 0xFF000000) == 0)
		{
			// An alpha byte of zero is read as opaque, so plain 0xRRGGBB colours draw solid.
			color |= 0xFF000000;
		}
		
		// Each channel keeps its top four bits. For example, 0xBBFF00 becomes 0xFFBBFF00 and then
		// alpha F, red B, green F, blue 0, giving 0xFBF0.
		int alp =  (color & 0xFF000000) >>> 24 >> 4;
		int red =  ( (color >> 16) & 0xff) >> 4; 
		int green = ( (color >> 8) & 0xff) >> 4;
		int blue =  (color & 0xff) >> 4;
		
		curColor = (short) ((alp << 12) | (red << 8) | (green << 4) | blue);
		return curColor;
	}

}
