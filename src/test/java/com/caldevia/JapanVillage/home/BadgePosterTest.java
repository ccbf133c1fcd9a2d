package com.caldevia.JapanVillage.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.caldevia.JapanVillage.tools.AppDriver;
import com.caldevia.JapanVillage.tools.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * A badge the server pushes is shown on the home tab; showing it off composes the poster from
 * the server's pictures, and the share sheet saves it to the phone's gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgePosterTest {
    private static final String GUIDE = "此功能需要文件访问权限，请在设置中打开";

    @Test
    public void badgePosterIsComposedAndSavedToTheGallery() {
        Gallery gallery = Gallery.install();
        AppDriver app = AppDriver.startLoggedIn("13700137000", "badge2468");
        assertTrue(app.until(() -> app.findText("初心者") != null));
        app.clickId("tv_shai");
        // the sheet's buttons act once the poster is composed from the server's pictures
        app.settle();
        app.clickId("rl_savepic");
        // the system asks for the storage; refused, nothing is saved and a guide to the settings shows; back closes it
        assertEquals("READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE", app.permissionAsked());
        app.deny();
        assertNotNull(app.findText(GUIDE));
        app.back();
        assertNull(app.findText(GUIDE));
        // asked again, the user allows it
        app.clickId("rl_savepic");
        assertEquals("READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE", app.permissionAsked());
        assertEquals(0, gallery.pictures().size());
        app.allow();
        assertTrue(app.until(() -> "图片已保存到相册".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(app.findText(GUIDE));
        // the gallery holds the poster: the server's background (8×8) with the badge drawn on it
        assertEquals(1, gallery.pictures().size());
        Bitmap poster = BitmapFactory.decodeFile(gallery.pictures().get(0).getPath());
        assertEquals(8, poster.getWidth());
        assertEquals(8, poster.getHeight());
    }
}
