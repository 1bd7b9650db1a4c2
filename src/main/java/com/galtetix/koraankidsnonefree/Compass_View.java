/*
 * Draws the qibla compass: a background scaled to the view, a fixed north mark at the top, and at
 * the centre a north arrow and a qibla arrow that turn with the device. The host activity writes
 * current_latitude, current_longitude and azimuth, then invalidates the view. onDraw reads those
 * values and computes the bearing to the fixed Mecca coordinates on each draw. The three
 * constructors set up identical bitmaps and matrices.
 */
package com.galtetix.koraankidsnonefree;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class Compass_View extends View {
	public double current_latitude;
	public double current_longitude;
	Bitmap compass_gps_qibla_arrow ;
	Bitmap nsweBitmap;
	Bitmap appliction_background; 
	Bitmap north_mark_bitmap;
	public double azimuth; // azimuth angle around the z axis in degrees

	Paint paint ;
	Matrix rotate_gps_qibla_arrow;
	Matrix rotateLeft;
	/**
	 * Fixed Mecca coordinates in degrees, used as the bearing target.
	 */
	final double mecca_latitude = 21.45;
	final double mecca_longitude = 39.75;
	
	public Compass_View(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();
		compass_gps_qibla_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.compass_gps_qibla_arrow_two_sided_arrow ) ;
		nsweBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_magnetic_north_arrow);
		appliction_background = BitmapFactory.decodeResource(getResources(), R.drawable.quran );
		north_mark_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.north_mark );
		rotate_gps_qibla_arrow = new Matrix();
		rotateLeft = new Matrix();
	}
	public Compass_View(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint = new Paint();
		compass_gps_qibla_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.compass_gps_qibla_arrow_two_sided_arrow ) ;
		nsweBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_magnetic_north_arrow);
		appliction_background = BitmapFactory.decodeResource(getResources(), R.drawable.quran );
		north_mark_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.north_mark );
		rotate_gps_qibla_arrow = new Matrix();
		rotateLeft = new Matrix();
	}	
	public Compass_View(Context context) {
		super(context);
		paint = new Paint();

		compass_gps_qibla_arrow = BitmapFactory.decodeResource(getResources(), R.drawable.compass_gps_qibla_arrow_two_sided_arrow ) ;
		nsweBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.compass_magnetic_north_arrow);
		appliction_background = BitmapFactory.decodeResource(getResources(), R.drawable.quran );
		north_mark_bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.north_mark );
		rotate_gps_qibla_arrow = new Matrix();
		rotateLeft = new Matrix();
	}
	
	/**
	 * Computes the initial great-circle bearing from the current position to Mecca, in degrees
	 * clockwise from true north, within -180 to 180. It uses atan2(sin Δlon, cos lat1·tan lat2 −
	 * sin lat1·cos Δlon). At 0,0, sin 39.75° ≈ 0.639 against tan 21.45° ≈ 0.393 gives about 58.4°.
	 */
	double qibla_direction() {
			double current_latitude_radians, current_longitude_radians, mecca_latitude_radians, mecca_longtitude_radians, degrees; 
			current_latitude_radians = Math.toRadians(current_latitude);
			current_longitude_radians = Math.toRadians(current_longitude);
			mecca_latitude_radians = Math.toRadians(mecca_latitude);
			mecca_longtitude_radians = Math.toRadians(mecca_longitude);
			double numerator = Math.sin(mecca_longtitude_radians - current_longitude_radians);
			double denominator = ( Math.cos(current_latitude_radians) * Math.tan(mecca_latitude_radians) )
			 - (Math.sin(current_latitude_radians) * Math.cos( mecca_longtitude_radians - current_longitude_radians));
			degrees = Math.atan2(numerator, denominator);
			Log.d("rad degrees",""+degrees);
			degrees = Math.toDegrees(degrees);
			Log.d("my degrees", ""+degrees);
			return degrees;
	}
	

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Rescales the background to the current view size on each draw, replacing the field.
		appliction_background = Bitmap.createScaledBitmap(appliction_background, this.getWidth(), this.getHeight(), true);
		canvas.drawBitmap(appliction_background, 0, 0, paint);
		// Drawn before the canvas rotates, so this mark stays at the top, centred horizontally, 50
		// pixels down.
		canvas.drawBitmap(north_mark_bitmap, ( this.getWidth() - north_mark_bitmap.getWidth() )/2, 50, paint);
		try {	
			float degrees = (float) qibla_direction();
			rotate_gps_qibla_arrow.setRotate(degrees); // rotate by the qibla direction 
			// Turning the canvas by minus the heading keeps the arrows fixed to the earth. Facing
			// east (90) with a bearing of 58 leaves the qibla arrow 32 degrees left of screen-up.
			canvas.rotate((float)(-azimuth), this.getWidth()/2, this.getHeight()/2); // rotate by the magnetic azimuth
			// Rotating the bitmap enlarges its bounding box, so the centring below uses the
			// rotated bitmap's own size.
			Bitmap compass_gps_qibla_arrow_after_rotation = Bitmap.createBitmap(compass_gps_qibla_arrow, 0, 0, compass_gps_qibla_arrow.getWidth(), compass_gps_qibla_arrow.getHeight(), rotate_gps_qibla_arrow,true);		
			canvas.drawBitmap(nsweBitmap ,
							  this.getWidth()/2 - nsweBitmap.getWidth()/2 ,
							  this.getHeight()/2 - nsweBitmap.getHeight()/2 ,
							  paint);
			canvas.drawBitmap(compass_gps_qibla_arrow_after_rotation, 
							  this.getWidth()/2 - compass_gps_qibla_arrow_after_rotation.getWidth()/2,
							  this.getHeight()/2 - compass_gps_qibla_arrow_after_rotation.getHeight()/2 ,
							  paint);
			Log.d("inside ondraw", ""+current_longitude+","+current_latitude);
			Log.d("degrees", ""+degrees);
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
