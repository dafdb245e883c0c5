package de.zenrivex.kreisberechnung.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

public class MainActivity extends ActionBarActivity
{

	private final int ID_MENU_EXIT= 1;	// id for option menue exit
	private final int ID_MENU_FLAECHE= 2;	// id for option menue area
	private final int ID_MENU_UMFANG= 3;	// id for option menue circumference
	private Button button2, button3;	// Kreisfläche and Kreisumfang, also for the menu
	private int zaehle = 0;				// for button counter
	private double radius, flaeche;		// radius and area value
	private double umfang;				// circumference value
	private String radius_txt;			// radius_txt from edit1
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Grid view
		GridLayout  gl = findViewById(R.id.GridLayout1);
		gl.setColumnCount(4); //4 columns
		gl.setRowCount(6);	//6 rows

		// EditText in the left upper corner ( grid row 0, column 0, 1 column wide)
		GridLayout.LayoutParams gbll_edit1 = new GridLayout.LayoutParams(GridLayout.spec(0), 	// row 0
 																		 GridLayout.spec(0)); 	// column 0, 1 column
		final EditText edit1 = new EditText(this);
		edit1.setEms (4);		// number of letters OK
		edit1.setText("");

		
		
		// Button Kreisfläche ( grid row 1, column 0, 1 column wide)
		GridLayout.LayoutParams gbll_button2 = new GridLayout.LayoutParams(GridLayout.spec(1), 	// row 1
																		 GridLayout.spec(0)); 	// column 0, 1 column
		button2 = new Button(this);
		button2.setText(" Kreisfläche ");
		
		
		// Button Kreisumfang ( grid row 2, column 0, 1 column wide)
		GridLayout.LayoutParams gbll_button3 = new GridLayout.LayoutParams(GridLayout.spec(2), 	// row 2
				GridLayout.spec(0)); 	// column 0, 1 column
		button3 = new Button(this);
		button3.setText("Kreisumfang");
		
		// TextView ( grid row 0, column 1, 3 rows high)
		GridLayout.LayoutParams gbll_tv1 = new GridLayout.LayoutParams(GridLayout.spec(0, 3), 	// row 0, 3 rows
																	   	GridLayout.spec(1)); 	// column 1, 1 column
		gbll_tv1.setGravity(Gravity.FILL);
		final TextView tv1 = new TextView(this);
		tv1.setBackgroundColor(Color.argb(128, 50, 220, 220));
		tv1.setText( "\nBitte den Radius eingeben.\n" +
				 			"Dann den entsprechenden\n" +
				 			"Button betätigen.\n" +
				 			"Kreisformeln:\n" +
				 			 "Fläche     A = Pi*r*r\n" +
				 			 "Umfang   U = 2*Pi*r\n");
		
		
		// TextView result ( grid row 3, column 0, 1 column wide)
		GridLayout.LayoutParams gbll_tv2 = new GridLayout.LayoutParams(GridLayout.spec(3), 	// row 3
				GridLayout.spec(0)); 	// column 0, 1 column
		gbll_tv2.setGravity(Gravity.FILL);
		final TextView tv2 = new TextView(this);
		tv2.setText("Ergebnis\n");
		
		
		// Button Zählen ( grid row 3, column 1, 1 column wide)
		GridLayout.LayoutParams gbll_button4 = new GridLayout.LayoutParams(GridLayout.spec(3), 	// row 3
				GridLayout.spec(1)); 	// column 1, 1 column
		final Button button4 = new Button(this);
		
		button4.setText("Klickzähler");
		button4.setOnClickListener(new View.OnClickListener()
	    {	
				@Override
				public void onClick(View v) 
				{
					// The counter lives in the activity field and restarts at 0 whenever the
					// activity is created again.
					zaehle++;
					button4.setText("Button " + zaehle + " mal geklickt");
				}
		});
		
		
		
		// Canvas ( grid row 5, column 0, 2 columns wide)
		GridLayout.LayoutParams gbll_canv = new GridLayout.LayoutParams(GridLayout.spec(5), 	// row 5
				GridLayout.spec(0,2)); 	// column 0, 2 columns
		CanvViev canv = new CanvViev(this);
		canv.setBackgroundColor(Color.rgb(240, 255, 160));
		
		// Views in the gridlayout
		gl.addView(edit1, gbll_edit1);
		gl.addView(button2, gbll_button2);
		gl.addView(button3, gbll_button3);
		gl.addView(tv2, gbll_tv2);
		gl.addView(button4, gbll_button4);
		
		gl.addView(tv1, gbll_tv1);
		gl.addView(canv, gbll_canv);
		
		
		
		
		// Method for  the edit text field
		edit1.addTextChangedListener( new TextWatcher()
				{
		
					@Override
					public void afterTextChanged(Editable arg0) 
					{
						// radius_txt stays null until the first edit, which is why both buttons
						// check for null before matching.
						radius_txt = edit1.getText().toString();
					}

					@Override
					public void beforeTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) 
					{
						// Both callbacks overwrite the result text on every keystroke, so a shown
						// result disappears as soon as the radius is edited.
						tv2.setText(" ...vorm tippen ... ");
					}

					@Override
					public void onTextChanged(CharSequence arg0, int arg1,int arg2, int arg3) 
					{
						tv2.setText(" ... tippt gerade... ");		
					}
						
				});	// edit1.addTextChangedListener(
		
		button2.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				// digits with an optional decimal part
				if (radius_txt != null && radius_txt.matches("\\d+([.]{1}\\d+)?"))
				{
					radius = Double.parseDouble(radius_txt);
					flaeche = Math.PI * radius * radius;
					// Rounds to three decimals, e.g. r = 2 gives 12.566370... then 12566.37
					// rounded to 12566, so 12.566 is shown.
					flaeche = Math.round(flaeche * 1000)/1000.0;
					tv2.setText("Ergebnis:\nFläche = " + flaeche);
				}
				else
				{
					tv2.setText("keine Zahl!");
				}
				
			}
		});
		
		
		button3.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View arg0)
			{
				if (radius_txt != null && radius_txt.matches("\\d+([.]{1}\\d+)?"))
				{
					radius = Double.parseDouble(radius_txt);
					umfang = 2 * Math.PI * radius;							
					// Same three-decimal rounding, e.g. r = 1 gives 6.283185... shown as 6.283.
					umfang = Math.round(umfang * 1000)/1000.0;
					tv2.setText("Ergebnis:\nUmfang = " + umfang);
				}
				else
				{
					tv2.setText("keine Zahl!");
				}
				
			}
		});

	}	// onCreate
	
	
	
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
	SubMenu suBerechnungen = menu.addSubMenu("Berechnungen");
	suBerechnungen.add( 0, ID_MENU_FLAECHE, 0, "Fläche berechnen");
	suBerechnungen.add( 0, ID_MENU_UMFANG, 0, "Umfang berechnen");
	// Uses ID_MENU_EXIT so onOptionsItemSelected can recognise this item.
	menu.add( 0, ID_MENU_EXIT , 0, "Programm beenden");
	return true;
	}

	
	@Override
	public boolean onOptionsItemSelected( MenuItem item)
	{
		switch( item.getItemId())
		{
			case ID_MENU_EXIT:
				finish();
				return true;
			
			case ID_MENU_FLAECHE:
				button2.performClick();
				return true;
			
			case ID_MENU_UMFANG:
				button3.performClick();
				return true;
			
			default:
				return super.onOptionsItemSelected(item);
		
		} 
	
	}

	
	public class CanvViev extends View 
	{
		
		Paint paint = new Paint();

	    public CanvViev(Context context) 
	    {
	        super(context);
	        paint.setColor(Color.BLUE);
	        // STROKE draws only the outline of each circle, not a filled disc.
	        paint.setStyle(Paint.Style.STROKE);
	    }

	    @Override
	    public void onDraw(Canvas canvas) 
	    {
           
	        // Coordinates and radii are fixed pixel values, so on small views parts of the larger
	        // circles are clipped.
	        canvas.drawCircle(200, 100, 80, paint);
	        canvas.drawCircle(150, 250, 120, paint);
	        canvas.drawCircle(350, 450, 200, paint);
	       
	    }
		
	}

	
}
