/*
 * Supplies grid cells that are either solid colour swatches or texture images, and switches
 * between the two sets at runtime. In colour mode it serves 50 RGB entries from a fixed table; in
 * texture mode it serves 24 drawable ids looked up by name when it is constructed. One mode flag
 * drives the count, the items and the cell drawing together, so flipping it with setIsColorAdapter
 * invalidates the attached grid. getSelectedColor and getSelectedResourceId turn a clicked
 * position into a packed colour or a drawable id.
 */
package com.lorritia.videocollage.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorritia.videocollage.R;

/**
 * 顏料 Adapter
 *
 */

public class ColoreAdapter extends BaseAdapter{
	
	/**
	 * Drawable ids for texture_1 to texture_24 in order, so index i holds texture_(i+1).
	 */
	private int textureIds[];
	
	/**
	 * Each row is {red, green, blue} in 0..255: white, black, then 48 steps around the hue wheel.
	 */
	private final int[][] colors = new int[][]{
	        {255, 255, 255}, {0, 0, 0}, {255, 61, 0}, {255, 92, 0}, 
	        {255, 122, 0}, {255, 153, 0}, {255, 184, 0}, {255, 214, 0}, 
	        {255, 245, 0}, {235, 255, 0}, {204, 255, 0}, {173, 255, 0},
	        {143, 255, 0}, {112, 255, 0}, {82, 255, 0}, {51, 255, 0},
	        {20, 255, 0}, {0, 255, 10}, {0, 255, 41}, {0, 255, 71},
	        {0, 255, 102}, {0, 255, 133}, {0, 255, 163}, {0, 255, 194},
	        {0, 255, 224}, {0, 255, 255}, {0, 224, 255}, {0, 194, 255},
	        {0, 163, 255}, {0, 133, 255}, {0, 102, 255}, {0, 71, 255},
	        {0, 41, 255}, {0, 10, 255}, {20, 0, 255}, {51, 0, 255},
	        {82, 0, 255}, {112, 0, 255}, {143, 0, 255}, {173, 0, 255},
	        {204, 0, 255}, {235, 0, 255}, {255, 0, 245}, {255, 0, 214},
	        {255, 0, 184}, {255, 0, 153}, {255, 0, 122}, {255, 0, 92},
	        {255, 0, 61}, {255, 0, 31}
	    };
	private Context context;
	private boolean colorMode = true;
	
	public ColoreAdapter(Context context){
		super();
		this.context = context;
		loadTextureIds();
	}
	
	private void loadTextureIds(){
        textureIds = new int[24];
        
        Resources resources = context.getResources();
        
        for (int i=0; i<24; i++) {
            // getIdentifier returns 0 when no drawable of that name exists, so a missing texture
            // leaves 0 in this slot.
            textureIds[i] = resources.getIdentifier("texture_"+(i+1), "drawable", context.getPackageName());
        }
    }
	@Override
	public int getCount() {
		// 50 cells in colour mode and 24 in texture mode.
		return colorMode?colors.length : textureIds.length;
	}
	@Override
	public Object getItem(int position) {
        // Colour mode yields the int[3] row, and texture mode yields a boxed drawable id.
        return colorMode?colors[position]:Integer.valueOf(textureIds[position]);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public int getSelectedColor(int position){
		int color[] = colors[position];
		// Reads the colour table whatever the mode; for example, position 2 holds {255, 61, 0},
		// which packs to 0xFFFF3D00.
		return Color.rgb(color[0], color[1],color[2]);
	}
	
	public int getSelectedResourceId(int position){
		return textureIds[position];
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView view;
		if(convertView == null){
			// The root of the inflated layout must be an ImageView for this cast to hold.
			view = (ImageView)LayoutInflater.from(context).inflate(R.layout.grid_view_item, parent,false);
		}else{
			view = (ImageView)convertView;
		}
		if(colorMode){
			int[] color = colors[position];
			view.setImageDrawable(new ColorDrawable(Color.rgb(color[0], color[1],color[2])));
		}else{
			view.setImageResource(textureIds[position]);
		}
		return view;
	}
	
	public void setIsColorAdapter(boolean colorMode){
		this.colorMode = colorMode;
		// Tells the attached grid its data is no longer valid, so it rebuilds with the new count
		// and items.
		notifyDataSetInvalidated();
	}
	
}
