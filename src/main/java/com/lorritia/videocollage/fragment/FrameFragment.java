/*
 * Shows frame templates in a GridView sized to the screen width, keeps the selected template in
 * GridViewAdapter and reports selections by position to the host through OnItemClickListener.
 * Position 7 is chosen by default as soon as the adapter exists. changePreviewScale fits a new
 * aspect ratio into the template cell size and posts a FrameAnimationRunnable on a Handler,
 * starting from the adapter's current draw size. The adapter is created in onActivityCreated, so
 * get, changePreviewScale and the selection methods need that step done.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lorritia.common.PhoneUtils;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.adapter.GridViewAdapter;
import com.lorritia.videocollage.entity.FrameInfo;

import java.util.List;

public class FrameFragment extends Fragment implements AdapterView.OnItemClickListener{
    public static int COUNT = 0;

    public List frames;
    
    GridViewAdapter adapter;

    private OnItemClickListener onItemClickListener;



    private GridView gridView;

    public FrameFragment() {
    }
    
    /**
     * The longer side takes the full cell size: with a 150-pixel cell, 16:9 gives 150 × 84 and
     * 9:16 gives 84 × 150. xTone and yTone are one fifteenth of the change from the adapter's draw
     * size, for example (84 − 150) / 15 = −4.4 from a 150 × 150 draw. COUNT is reset before the
     * runnable is posted.
     */
    public void changePreviewScale(int x,int y){
    	COUNT = 0;
    	int widthHeight = (int)getResources().getDimension(R.dimen.tenpTemplate_list_width_height);
    	int previewWidth  = 0;
    	int previewHeight  = 0;
    	
    	if(x>=y){
    		previewWidth = widthHeight;
    		previewHeight = y*widthHeight/x;
    	}else{
    		previewWidth = x*widthHeight/y;
    		previewHeight = widthHeight;
    	}
    	
    	Handler handler = new Handler();
    	int drawWidth = adapter.getDrawWidth();
    	int drawHeight = adapter.getDrawHeight();
    	float xTone = (previewWidth-drawWidth)*1.0f/15;
    	float yTone = (previewHeight-drawHeight)*1.0f/15;
    	handler.post(new FrameAnimationRunnable(this,drawWidth,xTone,drawHeight,yTone,handler));
    }
    
    
    
    public FrameInfo get(int position) {
    	return adapter.get(position);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Point screenWithHeight = PhoneUtils.getScreenWithHeight(getActivity());
        int dimension = (int) getResources().getDimension(R.dimen.tenpTemplate_list_width_height);
        
        // Columns are one fewer than fit across the screen, and the leftover width is split into
        // size + 2 parts used for both spacing and padding. A 1080-pixel screen with 200-pixel
        // cells gives 4 columns and (1080 − 800) / 6 = 46 pixels.
        int size = screenWithHeight.x/dimension-1;
        int space =(screenWithHeight.x-size*dimension)/(size+2);   

        gridView.setColumnWidth(dimension);
        gridView.setNumColumns(size);
        gridView.setHorizontalSpacing(space);
        gridView.setVerticalSpacing(space);
        gridView.setPadding(space, space, space, space);   
        gridView.setOnItemClickListener(this);
        
        adapter = new GridViewAdapter(getActivity());
        gridView.setAdapter(adapter);
        performDefaultChoice();

    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	 // Unlike the other fragments, this one accepts a host without the listener; selections
    	 // then only update the adapter.
    	 if(activity instanceof OnItemClickListener){
             onItemClickListener= (OnItemClickListener) activity;
         }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_frame,null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
    	adapter.setSelectedPosition(position);
        if(onItemClickListener!=null){
           onItemClickListener.onItemClick(position);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        gridView = (GridView) view.findViewById(R.id.frame_items);
    }
    
    public void performDefaultChoice(){
    	// Position 7 is the fixed default, selected in the adapter and reported to the host as if
    	// clicked.
    	adapter.setSelectedPosition(7);
        if(onItemClickListener!=null){
            onItemClickListener.onItemClick(7);
       }
    }
    
    /**
     * Reports the adapter's current selection to the host again without changing it.
     */
    public void selectLastFrame(){
    	 if(onItemClickListener!=null){
             onItemClickListener.onItemClick(adapter.getSelectedPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
