/*
 * Builds the collage editing canvas: an AbsoluteLayout sized to the aspect ratio held in
 * VideoCollageDatasource and filled with one FrameContentImageView per FrameContent of a cloned
 * FrameInfo, each cell placed by createLayoutParams from its fractional corners, the border and
 * the spacing. onViewCreated also restores the shared background and pairs the stored FilePathInfo
 * list with the cells in order, while saveFilePahtInfo writes the filled cells back to that list.
 * Taps on a cell go to the host activity through ContentViewClickListener, and touches mark the
 * datasource changed. setBorder, setSpacing and the counting methods read absoluteLayoutFrames, so
 * they need onViewCreated to have run first.
 */
package com.lorritia.videocollage.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorritia.common.PhoneUtils;
import com.lorritia.videocollage.R;
import com.lorritia.videocollage.entity.FilePathInfo;
import com.lorritia.videocollage.entity.FrameContent;
import com.lorritia.videocollage.entity.FrameInfo;
import com.lorritia.videocollage.entity.VideoCollageDatasource;
import com.lorritia.videocollage.widget.FrameContentImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener;
import uk.co.senab.photoview.PhotoViewAttacher.touchHasActivateListener;

public class EditorFragment extends Fragment implements OnViewTapListener, touchHasActivateListener {
    /**
     * Aspect ratio read in onViewCreated; [0] is the width part and [1] the height part.
     */
    private int[] currentScale;

    private AbsoluteLayout absoluteLayoutFrames;

    private FrameInfo frameInfo;

    /**
     * Pixel size of the canvas, fixed in onViewCreated and the base of every cell position.
     */
    private int frameWidth;
    private int frameHeight;
    /*
     边宽
     */
    private int border = 0;
    /*
     分离图片之间的间隔
     */
    private int spacing = 5;

    /**
     * Set in onAttach, which throws when the activity does not implement the interface, so it is
     * present whenever the fragment is attached.
     */
    private ContentViewClickListener contentViewClickListener;

    /**
     * Maps a cell's corner values onto the canvas. The usable size is the frame minus two borders
     * and one spacing, and each corner value scales it. The cell is then shifted right and down by
     * border plus spacing and shrunk by one spacing. With frameWidth 918, border 0 and spacing 10,
     * cells spanning 0 to 0.5 and 0.5 to 1 get left 10 with width 444, and left 464 with width
     * 444. That leaves 10-pixel gaps at the left edge, between the cells and at the right edge.
     */
    private AbsoluteLayout.LayoutParams createLayoutParams(FrameContent frameContent) {
        int actualWith = frameWidth - getBorder() * 2 - getSpacing();
        int actualHeight = frameHeight - getBorder() * 2 - getSpacing();
        int left = (int) (actualWith * frameContent.getLeftTopX() + getBorder() + getSpacing());
        int top = (int) (actualHeight * frameContent.getLeftTopY() + getBorder() + getSpacing());
        int width = (int) (actualWith * (frameContent.getRightButtonX() - frameContent.getLeftTopX()) - getSpacing());
        int height = (int) (actualHeight * (frameContent.getRightButtonY() - frameContent.getLeftTopY()) - getSpacing());
        return new AbsoluteLayout.LayoutParams(width, height, left, top);
    }

    /**
     * Reapplies fresh layout parameters to every child after a border or spacing change; the cast
     * holds because onViewCreated adds only FrameContentImageView children.
     */
    private void updateFrameLayouts() {
        int childCount = absoluteLayoutFrames.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FrameContentImageView childAt = (FrameContentImageView) absoluteLayoutFrames.getChildAt(i);
            childAt.setLayoutParams(createLayoutParams(childAt.getFrameContent()));
        }
    }


    public AbsoluteLayout getAbsoluteLayoutFrames() {
        return absoluteLayoutFrames;
    }

    /**
     * Returns the border field passed through PhoneUtils.changePixelToDp with the current
     * activity; getSpacing does the same for spacing.
     */
    public int getBorder() {
        return PhoneUtils.changePixelToDp(getActivity(), border);
    }

    /**
     * Counts the cells that hold content and are not photos.
     */
    public int getCountOfVideo() {
        int childCount = absoluteLayoutFrames.getChildCount();
        int result = 0;
        for (int i = 0; i < childCount; i++) {
            FrameContentImageView childAt = (FrameContentImageView) absoluteLayoutFrames.getChildAt(i);
            if (childAt.isHasContent() && !childAt.isPhoto()) {
                result++;
            }
        }
        return result;
    }

    public FrameLayout.LayoutParams getEditFrameLayotParams() {
        return (FrameLayout.LayoutParams) absoluteLayoutFrames.getLayoutParams();
    }

    public int getSpacing() {
        return PhoneUtils.changePixelToDp(getActivity(), spacing);
    }

    /**
     * Returns true at the first filled cell; returns false for a layout with no children or only
     * empty ones.
     */
    public boolean hasResourceOfView() {
        int childCount = absoluteLayoutFrames.getChildCount();
        for (int i = 0; i < childCount; i++) {
            FrameContentImageView childAt = (FrameContentImageView) absoluteLayoutFrames.getChildAt(i);
            if (childAt.isHasContent()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void isTouching(View v, MotionEvent event) {
        VideoCollageDatasource.setChange(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Throws ExceptionInInitializerError when the host does not implement
     * ContentViewClickListener.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if(activity instanceof ContentViewClickListener){
            contentViewClickListener = (ContentViewClickListener) activity;
        }else{
        	throw new ExceptionInInitializerError("Activity is not implement " +ContentViewClickListener.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_editor, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        currentScale = VideoCollageDatasource.getCurrentScale(); 

        absoluteLayoutFrames = (AbsoluteLayout) view.findViewById(R.id.editor_frames);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) absoluteLayoutFrames.getLayoutParams();

        // The canvas takes 85% of the screen width on its longer side, and the ratio sets the
        // other side. On a 1080-pixel screen screenWidth is 918, so {16, 9} gives 918 × 516 and
        // {3, 4} gives 688 × 918. A square ratio takes the else branch and gives 918 × 918.
        int screenWidth = (int) (PhoneUtils.getScreenWithHeight(getActivity()).x * 0.85);
        if (currentScale[0] > currentScale[1]) {
            layoutParams.width = screenWidth;
            frameWidth = screenWidth;
            layoutParams.height = screenWidth * currentScale[1] / currentScale[0];
            frameHeight = layoutParams.height;
        } else {
            layoutParams.height = screenWidth;
            frameHeight = screenWidth;
            layoutParams.width = screenWidth * currentScale[0] / currentScale[1];
            frameWidth = layoutParams.width;
        }

        // Restores whichever background the datasource holds, colour or resource, so choices made
        // through setBackGroundColor or setBackGroundBitmap carry over to a new view.
        if (VideoCollageDatasource.backgroundIsColor()) {
            absoluteLayoutFrames.setBackgroundColor(VideoCollageDatasource.getColor());
        } else {
            absoluteLayoutFrames.setBackgroundResource(VideoCollageDatasource.getResourceId());
        }
        try {
            // Clones the shared FrameInfo only while this instance has none, so a recreated view
            // reuses the copy already taken; a CloneNotSupportedException is swallowed.
            if(frameInfo==null){
            	frameInfo = (FrameInfo) VideoCollageDatasource.getFrameInfo().clone();
            }
		} catch (CloneNotSupportedException e) {
		}
        
        List<FrameContent> contents = frameInfo.getFrameContents();
        for (FrameContent frameContent : contents) {
        	// The position is the last index of an equal FrameContent in the list. For distinct
        	// contents it matches the loop index, while equal entries all get the last one.
        	int lastIndexOf = contents.lastIndexOf(frameContent);
            FrameContentImageView frameContentImageView = new FrameContentImageView(getActivity());
            frameContentImageView.setFrameContent(frameContent);
            frameContentImageView.setPosition(lastIndexOf);

            AbsoluteLayout.LayoutParams params = createLayoutParams(frameContent);

            absoluteLayoutFrames.addView(frameContentImageView,params);
            frameContentImageView.setOnViewTapListener(this);
            frameContentImageView.setTouchAcitivateListener(this);
        }

        List<FilePathInfo> filePaths = VideoCollageDatasource.FILEPATH_INFO;
        int size = filePaths.size();
        int childCount = absoluteLayoutFrames.getChildCount();

        // Stored paths go to the cells in child order, up to the smaller count: 3 paths and 2
        // cells fill both cells and leave the third unused, while 1 path fills only cell 0.
        int length = size > childCount ? childCount : size;

        for (int i = 0; i < length; i++) {
            FrameContentImageView childAt = (FrameContentImageView) absoluteLayoutFrames.getChildAt(i);
            childAt.setFilePathInfo(filePaths.get(i));
            if (childAt.isHasContent()) {
                File file = new File(childAt.getResourcePath());
                // Only cells whose content file still exists on disk are loaded, center-cropped,
                // with isPhoto telling replaceResoucePath which kind of resource it is.
                if (file.exists()) {
                	childAt.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (childAt.isPhoto()) {
                        childAt.replaceResoucePath(childAt.getResourcePath(), true);
                    } else {
                        childAt.replaceResoucePath(childAt.getResourcePath(), false);
                    }
                }
            }
        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        // The cast holds because this fragment registers itself as tap listener only on its
        // FrameContentImageView cells.
        if (contentViewClickListener != null) {
            contentViewClickListener.onContentViewClick((FrameContentImageView) view);
        }
    }

    /**
     * Replaces the shared list with the FilePathInfo of the filled cells in child order, so empty
     * cells leave no slot. With cell 0 empty and cell 1 filled, the list holds one entry, which
     * the next onViewCreated places in cell 0.
     */
    public void saveFilePahtInfo() {
        int childCount = absoluteLayoutFrames.getChildCount();
        List<FilePathInfo> filePathInfos = new ArrayList<FilePathInfo>();
        for (int i = 0; i < childCount; i++) {
            FrameContentImageView child = (FrameContentImageView) absoluteLayoutFrames.getChildAt(i);
            if (child.isHasContent()) {
                filePathInfos.add(child.getFilePahtInfo());
            }
        }
        VideoCollageDatasource.FILEPATH_INFO = filePathInfos;
    }

    /**
     * Each background setter updates the view and stores the choice in VideoCollageDatasource for
     * onViewCreated to restore.
     */
    public void setBackGroundBitmap(int resId) {
        absoluteLayoutFrames.setBackgroundResource(resId);
        VideoCollageDatasource.setResourceId(resId);
    }

    public void setBackGroundColor(int color) {
        absoluteLayoutFrames.setBackgroundColor(color);
        VideoCollageDatasource.setColor(color);
    }

    /**
     * Stores the raw value and relayouts every cell at once through updateFrameLayouts.
     */
    public void setBorder(int border) {
        this.border = border;
        updateFrameLayouts();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        updateFrameLayouts();
    }

    public  interface ContentViewClickListener{
        public void onContentViewClick(FrameContentImageView frameContentImageView);
    }
}
