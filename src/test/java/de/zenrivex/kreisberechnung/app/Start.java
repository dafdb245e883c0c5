/*
 * Builds whichever activity the manifest marks as launcher and renders its decor view into a
 * bitmap of the same size. It then writes that bitmap as a PNG file. NATIVE graphics mode makes
 * the drawing produce real pixels.
 */
package de.zenrivex.kreisberechnung.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

// The start: Robolectric hosts the app and launches the manifest's launcher activity;
// `mvn test -Dtest=Start` saves what its window shows to target/screen.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start
{
	@Test
	public void start() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher class is not an Activity.
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		View screen = Robolectric.buildActivity(main, launch).setup().get().getWindow().getDecorView();
		// The size comes from the layout done by setup(). A zero width or height makes
		// createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, so the target folder must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png"))
		{
			// The quality argument has no effect for lossless PNG.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
