/*
 * Static helpers for resources and images. They open a resource stream through the device, fill a
 * byte array from a data stream, and draw an image rotated about a point.
 */
package lt.melvinor;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.garsario.framework.core.DeviceManager;
import com.garsario.framework.plugin.device.util.AndroidMutableImage;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * [资源辅助类]
 */
public class GRAS {
    /**
     * 获取资源流
     * 
     * @param name
     * @return
     */
    public static InputStream getResourceAsStream(String name) {
        InputStream is = null;
        try {
            is = DeviceManager.device.getResourceAsStream(name);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the device throws IOException, so callers must check before reading.
        return is;
    }
    
    
    public static void read(DataInputStream bis, byte[] b) {
        try {
            bis.readFully(b);
        } catch (IOException e) {
        }
    }
    	        
    // 旋转图片并以(x, y)为中心绘制
    public static void Rotation(Graphics g,Image img,int x,int y,int angle)
    {
    	Matrix matrix = new Matrix();
    	// The angle is negated so that a positive angle turns the image the opposite way to
    	// Matrix's default.
    	matrix.postRotate(-angle);
    	Bitmap image = ((AndroidMutableImage)img).getBitmap();
    	Bitmap dstbmp = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), 
    	matrix, true);
    	// The rotated bitmap's bounds change, for example 100x50 at 90 degrees becomes 50x100, so
    	// half the new size is subtracted to keep the centre at (x, y).
    	g.drawImage(dstbmp, x-dstbmp.getWidth()/2, y-dstbmp.getHeight()/2);
    }
    
}
