/*
 * Robolectric tests of the qibla compass. They feed simulated GPS fixes and orientation events
 * through shadows of LocationManager and SensorManager, then read compass_view's stored position,
 * azimuth and computed bearing. bearingAfterFix is the shared step: it delivers one fix, idles the
 * main looper and returns qibla_direction for it.
 */
package com.galtetix.koraankidsnonefree;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CompassTest {

	/**
	 * Opens the compass through the menu button, so it gets the menu's real intent.
	 */
	static ActivityController<Compass> compassScreen() {
		FPageActivity menu = Robolectric.buildActivity(FPageActivity.class).setup().get();
		menu.findViewById(R.id.qibla_direction_button).performClick();
		return Robolectric.buildActivity(Compass.class, shadowOf(menu).getNextStartedActivity()).setup();
	}

	static Compass openCompass() {
		return compassScreen().get();
	}

	static double bearingAfterFix(Compass compass, double latitude, double longitude) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(latitude);
		fix.setLongitude(longitude);
		fix.setTime(System.currentTimeMillis());
		shadowOf((LocationManager) compass.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Idling delivers the simulated fix to the listener the compass registered.
		shadowOf(Looper.getMainLooper()).idle();
		// Confirms the view stored the fix before its bearing is read.
		assertEquals(latitude, compass.compass_view.current_latitude, 1e-9);
		assertEquals(longitude, compass.compass_view.current_longitude, 1e-9);
		return compass.compass_view.qibla_direction();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void aFixAndTheSensorTurnTheDialAndGpsOffSaysSo() {
		Compass compass = openCompass();
		assertEquals(119, bearingAfterFix(compass, 48.8566, 2.3522), 1);
		SensorManager sensors = (SensorManager) compass.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[] { 90, 0, 0 }).build());
		assertEquals(90, compass.compass_view.azimuth, 1e-9);
		Compass_View view = compass.compass_view;
		Bitmap screen = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
		// The turned arrow leaves the dial and background showing around it: no see-through box.
		for (int x = 0; x < screen.getWidth(); x++) {
			for (int y = 0; y < screen.getHeight(); y++) {
				assertEquals("see-through at " + x + "," + y, 255, Color.alpha(screen.getPixel(x, y)));
			}
		}
		// Turning the GPS provider off must make the compass show its warning toast once the
		// looper runs.
		shadowOf((LocationManager) compass.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("رجاء شغل الGPS للحصول على اتجاه القبلة", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theBearingPointsToMecca() {
		Compass compass = openCompass();
		// -65 rather than 295 shows the bearing is signed, not wrapped into 0..360.
		assertEquals(-65, bearingAfterFix(compass, -6.2, 106.8), 1);
		// Both fixes on longitude 39.75 must give exact results, 180 from latitude 50 and 0 from
		// the equator, so the target sits on that meridian between them.
		assertEquals(180, bearingAfterFix(compass, 50, 39.75), 1e-9);
		assertEquals(0, bearingAfterFix(compass, 0, 39.75), 1e-9);
	}

	@Test
	public void leavingTheCompassStopsTheGps() {
		ActivityController<Compass> screen = compassScreen();
		LocationManager gps = (LocationManager) screen.get().getSystemService(Context.LOCATION_SERVICE);
		// One listener after setup and none after destroy: the compass must unregister its GPS
		// listener on the way out.
		assertEquals(1, shadowOf(gps).getLocationUpdateListeners().size());
		screen.pause().stop().destroy();
		assertEquals(0, shadowOf(gps).getLocationUpdateListeners().size());
	}
}
