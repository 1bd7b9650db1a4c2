/*
 * Drives the qibla compass screen. Orientation sensor readings set the view's azimuth and trigger
 * a redraw, and GPS fixes update the view's current position. The sensor listener is registered in
 * onResume and removed in onPause, so readings arrive only while the screen is in front.
 */
package com.galtetix.koraankidsnonefree;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

public class Compass extends Activity implements SensorEventListener {

	private SensorManager mSensorManager;
	private Sensor mOrientation;
	Compass_View compass_view;
	Location location;
	LocationManager locationManager;
	LocationListener locationListener;
	
	protected void onCreate(Bundle savedInstanceState) {
		// Any failure during setup is only printed, leaving the screen up with whatever was set
		// before the failure.
		try{
			super.onCreate(savedInstanceState);
			compass_view = new Compass_View(this);
			setContentView(compass_view);
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
			mOrientation = mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);			
			locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			locationListener = new LocationListener() {
			
				@Override
				public void onStatusChanged(String provider, int status, Bundle extras) {
				}
			
				@Override
				public void onProviderEnabled(String provider) {
				}
			
				@Override
				public void onProviderDisabled(String provider) {
					// Shown when GPS is turned off, since without it no fresh position arrives.
					Toast.makeText(Compass.this, "رجاء شغل الGPS للحصول على اتجاه القبلة", Toast.LENGTH_SHORT).show();
				}
			
				@Override
				public void onLocationChanged(Location location) {
					compass_view.current_latitude = location.getLatitude();
					compass_view.current_longitude = location.getLongitude();
					Log.d("compass current location (latitude,longtidue)", ""+compass_view.current_latitude+","+compass_view.current_longitude);
				}
			};
			// Zero minimum time and zero minimum distance ask for every fix the provider gives.
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
			// Seeds the position before the first fix arrives. If there is no last known fix, the
			// next line throws, the catch below swallows the error, and the view keeps its
			// starting 0,0 position.
			location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			compass_view.current_latitude = location.getLatitude() ;
			compass_view.current_longitude = location.getLongitude();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		float azimuth_angle = event.values[0]; // azimuth (yaw): rotation around the Z axis (0< azimuth < 360)
		compass_view.azimuth = azimuth_angle;
		// invalidate schedules onDraw, so each reading turns the drawing.
		compass_view.invalidate();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mSensorManager.unregisterListener(this);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The GPS updates asked for in onCreate end with the screen.
		locationManager.removeUpdates(locationListener);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mSensorManager.registerListener(this, mOrientation, SensorManager.SENSOR_DELAY_NORMAL);
	}	
}
