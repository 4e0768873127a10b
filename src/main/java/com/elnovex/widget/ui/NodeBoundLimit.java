/*
 * Clamps drag targets and scale pivots so a selection of nodes stays inside the ink view's window.
 * The owning ShapeUI supplies the view whose size seeds mWindowBound, and setElements supplies the
 * selected nodes. update can re-read that size and map it into another coordinate space through
 * the inverse of a matrix. fitTranslateChange keeps the selection's bounds away from the window
 * edges by fixed margins, while fitScaleChange keeps a scale pivot at least mMinShowSize inside
 * the top-left of text, bitmap or root document nodes.
 */
package com.elnovex.widget.ui;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.util.Geometry;
import com.elnovex.utils.latest.Log;
import com.elnovex.widget.InkView;

public class NodeBoundLimit {
	private ShapeUI mUI;
	/**
	 * Nodes being moved or scaled; when null or empty, both fit methods return their input
	 * unchanged.
	 */
	private DataNode[] mNodes;
	private float mMinShowSize = SHAPE_MIN_SIZE;
	public static final float SHAPE_MIN_SIZE = 5f;
	/**
	 * Window rect in whatever space the last update(Matrix) mapped it to; update() resets it to
	 * the view's pixel size.
	 */
	private Rect mWindowBound;
	private static final float ACTION_BAR_HEIGHT = 56;
	private static final float ICON_SIZE = 30;

	public NodeBoundLimit(ShapeUI ui) {
		mWindowBound = new Rect();
		mUI = ui;
		mWindowBound.set(0, 0, ui.getInkView().getWidth(),
				ui.getInkView().getHeight());
	}

	public void update() {
		if (mUI != null)
			mWindowBound.set(0, 0, mUI.getInkView().getWidth(),
					mUI.getInkView().getHeight());
	}

	/**
	 * Maps the window through the inverse of m, so the bound is expressed in the space that m maps
	 * from; with a null m the bound stays in view pixels.
	 */
	public void update(Matrix m) {
		update();

		if (m != null && mUI != null) {
			Matrix invert = new Matrix();
			m.invert(invert);
			RectF dst = new RectF(mWindowBound);
			Geometry.mapRect(dst, invert, dst);
			dst.round(mWindowBound);
		}
	}
	/**
	 * Union of node bounds cached by the last multi-node call with isPenLayer false, and reused
	 * when isPenLayer is true.
	 */
	private RectF meaBounds = new RectF();

	/**
	 * Returns a copy of movePoint that keeps the offset between downPoint and the selection's
	 * edges. The bounds are held ICON_SIZE inside the left, right and bottom edges, and
	 * ACTION_BAR_HEIGHT plus ICON_SIZE below the top. Example: with window left 0, bounds left 100
	 * and downPoint.x 150, the left padding is 50. A movePoint.x of 60 would put the edge at 10,
	 * so x becomes 0 + 50 + 30 = 80. Right and bottom are checked after left and top, so they win
	 * when the selection is larger than the window.
	 */
	public PointF fitTranslateChange(PointF downPoint,PointF movePoint,boolean isPenLayer){
		        if (mNodes == null)
		            return movePoint;
		        if (mNodes.length == 0)
		            return movePoint;
		        PointF point = new PointF(movePoint.x,movePoint.y);
		        RectF boundsF = new RectF();
		        InkView mInkView = mUI.getInkView();
		        InkRenderer renderer = mInkView.getInkEditor().getRenderer();
		        if (mNodes.length == 1){
		                boundsF.set(renderer.getBounds(mNodes[0], true));
		        }else{ 
		            if (!isPenLayer){
		                DataNode[] nodes = mNodes;
		                int count = nodes.length;

		                for (int i = 0; i < count; ++i) {
		                    DataNode n = nodes[i];
		                    boundsF.union(renderer.getBounds(n, true));
		                }
		                meaBounds.set(boundsF);
		            }else{
		                // Multi-node pen-layer moves rely on meaBounds from an earlier call with
		                // isPenLayer false; before any such call it is empty.
		                boundsF.set(meaBounds);
		            }
		        }
		        
		        float pivotMovePaddingLeft = downPoint.x - boundsF.left;
		        if (point.x - pivotMovePaddingLeft < mWindowBound.left+ICON_SIZE ) {
		            point.x = mWindowBound.left + pivotMovePaddingLeft+ICON_SIZE ;
		        }
		        float pivotMovePaddingRight = boundsF.right - downPoint.x;
		        if (point.x + pivotMovePaddingRight > mWindowBound.right-ICON_SIZE) {
		            point.x = mWindowBound.right - pivotMovePaddingRight-ICON_SIZE;
		        }
		        float pivotMovePaddingTop = downPoint.y - boundsF.top;
		        if (point.y - pivotMovePaddingTop < mWindowBound.top + ACTION_BAR_HEIGHT+ICON_SIZE) {
		            point.y = mWindowBound.top + pivotMovePaddingTop + ACTION_BAR_HEIGHT+ICON_SIZE;
		        }
		        float pivotMovePaddingBottom = boundsF.bottom - downPoint.y;
		        if (point.y + pivotMovePaddingBottom > mWindowBound.bottom-ICON_SIZE) {
		            point.y = mWindowBound.bottom - pivotMovePaddingBottom-ICON_SIZE;
		        }
		        return point;
		    }
	

	
	public PointF fitScaleChange(PointF originScalePivot) {
		if (mNodes == null)
			return originScalePivot;
		if (mNodes.length == 0)
			return originScalePivot;

		PointF pivot = originScalePivot;

		if (mNodes.length == 1) {
			pivot = handleOneNode(pivot);
		} else {
			pivot = handleMoreNode(pivot);
		}
		return pivot;
	}

	/**
	 * Only text, bitmap and root document nodes are adjusted. The pivot is mapped into node space
	 * through the inverse of the node finder's matrix, raised to at least mMinShowSize past the
	 * rect's left and top, then mapped back. Example: with left 0 and a local x of 2, x becomes 5.
	 * Other node types get an unchanged copy.
	 */
	private PointF handleOneNode(PointF pivot) {
		PointF returnPivot = new PointF(pivot.x, pivot.y);
		PointF finalPivot = new PointF(pivot.x, pivot.y);
		RectF boundsF = new RectF();
		DataNode mNode = mNodes[0];
		if ((mNode instanceof TextBlockNode)||(mNode instanceof BitmapNode)||(mNode instanceof RootDocNode)) {

		    InkRenderer renderer = mUI.getInkView().getInkEditor().getRenderer();
			boundsF.set(renderer.getNodeView(mNode).getRect(true, true));
		final NodeFinder finder = renderer.getNodeFinder();
		Matrix matrix = finder.getMatrix(mNode, true);
		Log.print("test", "bounds = " + boundsF);
		Matrix invert = new Matrix();
		matrix.invert(invert);
		Geometry.mapPoint(pivot.x, pivot.y, invert, returnPivot);

		if (returnPivot.x < boundsF.left + mMinShowSize) {
			returnPivot.x = boundsF.left + mMinShowSize;
		}

		if (returnPivot.y < boundsF.top + mMinShowSize) {
			returnPivot.y = boundsF.top + mMinShowSize;
		}

		Geometry.mapPoint(returnPivot.x, returnPivot.y, matrix, finalPivot);
		return finalPivot;
		    		}
		    		else  return returnPivot;
		               
	}

	/**
	 * Unions the node rects and clamps the pivot directly in that space, with no matrix mapping.
	 * The clamp applies only if at least one node is text, root document or bitmap; otherwise a
	 * copy of the pivot is returned.
	 */
	private PointF handleMoreNode(PointF pivot) {		
		
		PointF transPivot = new PointF(pivot.x, pivot.y);
		RectF bounds = new RectF();
		boolean isFitNode = false;
		InkView mInkView = mUI.getInkView();
		 for (int i = 0; i < mNodes.length; i++) {
	            DataNode n = mNodes[i];
	            if (n instanceof TextBlockNode||n instanceof RootDocNode||n instanceof BitmapNode) {
	                isFitNode = true;
	            }	            	          
	            InkRenderer renderer  = mInkView.getInkEditor().getRenderer();
	            RectF bound = renderer.getNodeView(n).getRect(true, false);	           
	            bounds.union(bound);
	        }
		 if (isFitNode) {
			if (transPivot.x < bounds.left + mMinShowSize) {
				transPivot.x = bounds.left + mMinShowSize;
			}
			if (transPivot.y < bounds.top + mMinShowSize) {
				transPivot.y = bounds.top + mMinShowSize;
			}
		}
		return transPivot;
	}
	public void setElements(DataNode[] nodes) {
		mNodes = nodes;
	}

	public void setMinShowSize(float size) {
		mMinShowSize = size;
	}

}
