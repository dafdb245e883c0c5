/*
 * Drives MainActivity through Robolectric and checks its grid of views by child position, not by
 * id. A fresh activity is built before each test, so click counts and result text never carry over
 * between tests. The tests type a radius, trigger a button or menu item, and compare the result
 * text against pi-based values. The drawing child is checked through a shadow canvas that records
 * circle calls instead of pixels.
 */
package de.zenrivex.kreisberechnung.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private MainActivity activity;
	private GridLayout grid;	// children: radius, Kreisfläche, Kreisumfang, result, counter, formulas, drawing

	@Before
	public void setUp()
	{
		// setup() runs the activity through create, start and resume, so the grid is laid out and
		// its listeners are attached before any test touches it.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		grid = activity.findViewById(R.id.GridLayout1);
	}

	private String text(int child)
	{
		return ((TextView) grid.getChildAt(child)).getText().toString();
	}

	/**
	 * Typing comes before the click, so the "tippt gerade" text that typing shows is replaced by
	 * the click's result.
	 */
	private String click(int button, String radius)
	{
		((EditText) grid.getChildAt(0)).setText(radius);
		grid.getChildAt(button).performClick();
		return text(3);
	}

	@Test
	public void startShowsTheGrid()
	{
		// Resolves the manifest's launcher entry, which proves that MainActivity is the app's
		// start screen.
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(grid.getChildAt(0) instanceof EditText);
		assertEquals(" Kreisfläche ", text(1));
		assertEquals("Kreisumfang", text(2));
		assertEquals("Ergebnis\n", text(3));
		assertEquals("Klickzähler", text(4));
		assertTrue(text(5).contains("Dann den entsprechenden\n"));
		assertTrue(text(5).contains("Fläche     A = Pi*r*r"));
		assertTrue(grid.getChildAt(6) instanceof MainActivity.CanvViev);
	}

	@Test
	public void areaOfTheTypedRadius()
	{
		grid.getChildAt(1).performClick();
		assertEquals("keine Zahl!", text(3));
		((EditText) grid.getChildAt(0)).setText("2");
		assertEquals(" ... tippt gerade... ", text(3));
		grid.getChildAt(1).performClick();
		// For r = 2, pi*2*2 = 12.5664 is expected to show with three decimals as 12.566.
		assertEquals("Ergebnis:\nFläche = 12.566", text(3));
		// A comma decimal such as "1,5" is expected to be rejected like any other non-number.
		assertEquals("keine Zahl!", click(1, "1,5"));
	}

	@Test
	public void circumferenceOfTheTypedRadius()
	{
		assertEquals("Ergebnis:\nUmfang = 6.283", click(2, "1"));
		assertEquals("keine Zahl!", click(2, "abc"));
	}

	@Test
	public void counterCountsClicks()
	{
		// Two clicks are expected to give the count 2 in the button's own text.
		grid.getChildAt(4).performClick();
		grid.getChildAt(4).performClick();
		assertEquals("Button 2 mal geklickt", text(4));
	}

	@Test
	public void drawsThreeCircleOutlines()
	{
		Canvas canvas = new Canvas();
		((MainActivity.CanvViev) grid.getChildAt(6)).onDraw(canvas);
		ShadowCanvas drawn = shadowOf(canvas);
		// Each row holds centerX, centerY and radius, in the order the circles are drawn.
		float[][] circles = {{200, 100, 80}, {150, 250, 120}, {350, 450, 200}};
		assertEquals(3, drawn.getCirclePaintHistoryCount());
		for (int i = 0; i < 3; i++)
		{
			ShadowCanvas.CirclePaintHistoryEvent c = drawn.getDrawnCircle(i);
			// A delta of 0 requires exact coordinates.
			assertEquals(circles[i][0], c.centerX, 0);
			assertEquals(circles[i][1], c.centerY, 0);
			assertEquals(circles[i][2], c.radius, 0);
			assertEquals(Paint.Style.STROKE, c.paint.getStyle());
		}
	}

	@Test
	public void menuCalculatesAndExits()
	{
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		RoboMenu berechnungen = (RoboMenu) menu.findMenuItem("Berechnungen").getSubMenu();
		((EditText) grid.getChildAt(0)).setText("3");
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, berechnungen.findMenuItem("Fläche berechnen"));
		assertEquals("Ergebnis:\nFläche = 28.274", text(3));
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, berechnungen.findMenuItem("Umfang berechnen"));
		// 2*pi*3 = 18.8496 is expected as 18.85, with no trailing zero.
		assertEquals("Ergebnis:\nUmfang = 18.85", text(3));
		activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.findMenuItem("Programm beenden"));
		assertTrue(activity.isFinishing());
	}
}
