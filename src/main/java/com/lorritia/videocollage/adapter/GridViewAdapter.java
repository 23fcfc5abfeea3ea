/*
 * Backs a grid of frame previews whose data comes from frames.xml in the app assets, parsed into
 * FrameInfo entries at construction. Each cell is a square FrameView sized from a dimension
 * resource and told which frame to draw, at what draw size, and whether it is the selected one.
 * Callers keep the selected position and the draw size here, and changing the selection or the
 * frame list notifies the grid so that visible cells redraw.
 */
package com.lorritia.videocollage.adapter;

import android.content.Context;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import com.lorritia.videocollage.R;
import com.lorritia.videocollage.closeutils.CloseUtils;
import com.lorritia.videocollage.entity.FrameInfo;
import com.lorritia.videocollage.entity.FrameParser;
import com.lorritia.videocollage.leyiview.FrameView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 相框 Adapter
 *
 */
public class GridViewAdapter extends BaseAdapter{
	//要繪製到畫布上的圖像規格大小
	private int drawWidth,drawHeight;
	
	//格子邊長
	private int cellSize;
	
	/**
	 * This is a raw list; get and getView cast its elements to FrameInfo, so it must hold only
	 * those.
	 */
	private List frames;//相框圖檔
	
	private Context context;
	
	private int selectedPosition;
	
	public GridViewAdapter(Context context){
		super();
		this.context = context;
		try {
			parserFrames(this.context.getAssets().open("frames.xml"),Xml.Encoding.UTF_8);
		} catch (IOException e) {
			e.printStackTrace();
			// The asset could not be opened, so the grid falls back to an empty list and shows no
			// cells.
			frames = new ArrayList();
		}
		// getDimension returns pixels as a float and the cast truncates, so 80.6 becomes 80.
		cellSize = (int)(this.context.getResources().getDimension(R.dimen.grid_view_cell_size));//將資源檔中的規格轉像素規格
		// The draw size defaults to the cell size until a caller sets it.
		drawWidth = drawHeight = cellSize;
		// INVALID_POSITION is -1, which matches no cell, so nothing looks selected at first.
		selectedPosition = AdapterView.INVALID_POSITION;
	}
	
	public FrameInfo get(int position){
		return (FrameInfo)frames.get(position);
	}

	//總共有幾個Item
	@Override
	public int getCount() {
		return frames.size();
	}
	
	public int getDrawHeight() {
		return drawHeight;
	}

	public int getDrawWidth() {
		return drawWidth;
	}

	@Override
	public Object getItem(int position) {
		return frames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public int getSelectedPosition() {
		return selectedPosition;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FrameView frameView;
		if(convertView == null){
			AbsListView.LayoutParams lp = new AbsListView.LayoutParams(cellSize,cellSize);
			frameView = new FrameView(context);
			frameView.setLayoutParams(lp);
			// Padding is set only on newly created views; recycled ones keep what they already
			// have.
			frameView.setPadding(context.getResources().getDimensionPixelSize(R.dimen.grid_view_item_padding));
		}else{
			frameView = (FrameView)convertView;
		}
		//設置被點擊到的Item看起來是選取的狀態
		if(position == selectedPosition){
			frameView.setFrameSelected(true);
		}else{
			frameView.setFrameSelected(false);
		}
		// Frame and draw size are set on every call because a recycled view still carries the
		// previous position's values; the selected flag is reset on both branches for the same
		// reason.
		frameView.setFrameInfo((FrameInfo)frames.get(position));
		frameView.setDrawWidth(drawWidth);
		frameView.setDrawHeight(drawHeight);
		
		return frameView;
	}
	
	/**
	 * 將所有Frame解析到此Adapter
	 * @param in xml file input stream
	 * @param encoding xml file encoding
	 */
	public void parserFrames(InputStream in,Xml.Encoding encoding){
		try {
			// Replaces the list without notifying the grid; setFrames is the path that also
			// refreshes the views.
			frames = FrameParser.getInstance().parse(in,encoding);
		} catch (IOException e) {
			e.printStackTrace();
		}catch(SAXException e){
			e.printStackTrace();
		}finally{
			// This runs whether parsing succeeded or threw, so the stream is closed in every case.
			CloseUtils.closIO(in);
		}
	}
	
	public void setDrawHeight(int drawHeight) {
		this.drawHeight = drawHeight;
	}
	
	public void setDrawWidth(int drawWidth) {
		this.drawWidth = drawWidth;
	}
	
	public void setFrames(List frames) {
		this.frames = frames;
		notifyDataSetChanged();
	}
	
	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		// Redraws so that the old cell loses its highlight and the new one gains it.
		notifyDataSetChanged();
	}
	
}
