package zenvavel.en;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void checkedInLayoutIdInflatesTheCompiledMainLayout() {
        assertEquals(R.layout.main, com.R.layout.main);
        Application app = RuntimeEnvironment.getApplication();
        View main = LayoutInflater.from(app).inflate(R.layout.main, null);
        Button exit = main.findViewById(com.R.id.btn9);
        assertNotNull(exit);
        assertEquals("Exit", exit.getText().toString());
    }
}
