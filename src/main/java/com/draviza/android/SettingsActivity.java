/*
 * Lets the user pick an effect level of 1, 2 or 3. The onRadioButtonClick methods only change
 * tempLevel, and save copies it into the static effectLevel that OilFilter reads on construction.
 */
package com.draviza.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

public class SettingsActivity extends Activity
{
	/**
	 * It is static and not persisted, so it returns to 2 whenever the process starts again.
	 */
	public static int effectLevel = 2;	
	int tempLevel = effectLevel;
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);		
		Button save = findViewById(R.id.btnsave);
		RadioButton level1 = findViewById(R.id.btnlevel1);
		RadioButton level2 = findViewById(R.id.btnlevel2);
		RadioButton level3 = findViewById(R.id.btnlevel3);

		// A value other than 1, 2 or 3 leaves every radio button unchecked.
		if(effectLevel == 1)
			level1.setChecked(true);
		else if(effectLevel == 2)
			level2.setChecked(true);
		else if(effectLevel == 3)
			level3.setChecked(true);
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view)
			{
				effectLevel = tempLevel;
				finish();
				
			}
		});
	}
	
	public void onRadioButtonClick1(View view) 
	{
		tempLevel = 1;
	}
	public void onRadioButtonClick2(View view) 
	{
		tempLevel = 2;
	}
	public void onRadioButtonClick3(View view) 
	{
		tempLevel = 3;
	}
}
