/*
 * Tracks the audio nodes of an InkView and a single selection among them, where an AlphaAttribute
 * value of 1 marks a node as selected and 0 as not. The inner collection owns the node list and
 * flips alpha values. The outer methods pair each list change with a call on the node-view
 * listener taken from the InkView, which may be null and is checked before each use. onLoad
 * fetches that listener, loadEventCollection fetches it again, clears everything and rebuilds the
 * list from the view's audio nodes, and onUnload drops it.
 */
package com.elnovex.widget.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.style.AlphaAttribute;
import com.elnovex.eink.style.BackgroundColor;
import com.elnovex.eink.util.NodeAttrUtil;
import com.elnovex.widget.InkView;
import com.elnovex.widget.UI;

import java.util.ArrayList;
import java.util.List;

public class AudioOnlyUI extends UI.AbstractUI {

	/**
	 * Node-view listener of the current InkView; null before onLoad and after onUnload.
	 */
	private ConnectionOfNodeWithView mAudioViewHandler;
	protected AudioViewCollection mEventCollection = new AudioViewCollection();

	protected class AudioViewCollection {
		/**
		 * Keeps insertion order; the add methods check contains first, so a node equal to one
		 * already held is not stored twice.
		 */
		private List<DataNode> mAudioNodeList = new ArrayList<DataNode>();

		boolean isHasAudioNode() {
			return !(mAudioNodeList.isEmpty());
		}

		void addAudioNode(DataNode node) {
			if (!mAudioNodeList.contains(node))
				mAudioNodeList.add(node);
		}

		void addAudioNodes(List<DataNode> list) {
			for (DataNode node : list) {
				if (!mAudioNodeList.contains(node)) {
					mAudioNodeList.add(node);
				}
			}
		}

		void removeAudioNode(DataNode node) {
			if (mAudioNodeList.contains(node)) {
				mAudioNodeList.remove(node);
			}
		}

		void clearAudioNodes() {
			mAudioNodeList.clear();
		}

		/**
		 * Clears the selected state of every node except the given one and
		 * returns the nodes that were cleared; nodes without a
		 * selection attribute are skipped.
		 */
		public DataNode[] getSelectedAudioView(DataNode curSelectedNode) {
			DataNode[] nodes = null;
			List<DataNode> tmpList = new ArrayList<DataNode>();
			for (DataNode node : mAudioNodeList) {
				if (node == curSelectedNode)
					continue;
				AlphaAttribute mAlphaAttribute = (AlphaAttribute) node
						.getAttribute(AlphaAttribute.class);
				if (mAlphaAttribute == null)
					continue;
				else if (mAlphaAttribute.getValue() == 1) {
					mAlphaAttribute.setValue(0);
					tmpList.add(node);
				}
			}
			// Gives an empty array, not null, when nothing was cleared, so setToSelected can read
			// its length directly.
			nodes = tmpList.toArray(new DataNode[0]);
			return nodes;
		}

		public DataNode getSelectedStatusNode() {
			for (DataNode node : mAudioNodeList) {
				AlphaAttribute mAlphaAttribute = (AlphaAttribute) node
						.getAttribute(AlphaAttribute.class);
				// Returns the first node whose alpha is 1. Nodes without an AlphaAttribute are
				// skipped.
				if (mAlphaAttribute == null)
					continue;
				else if (mAlphaAttribute.getValue() == 1) {
					return node;
				}
			}
			return null;
		}

		/**
		 * Returns the first node other than curNode whose BackgroundColor value is 4 or 1, or null
		 * if there is none.
		 */
		DataNode getOtherRunStatusAudioNode(DataNode curNode) {
			for (DataNode node : mAudioNodeList) {
				if (node == curNode)
					continue;
				BackgroundColor attr = (BackgroundColor) node
						.getAttribute(BackgroundColor.class);
				if (attr.getValue() == 4 || attr.getValue() == 1) {
					return node;
				}
			}
			return null;
		}
	}

	public DataNode getSelectAudioNode() {
		return mEventCollection.getSelectedStatusNode();
	}

	public void handleAddAudioNode(DataNode node, InkView inkView) {
		if (mAudioViewHandler != null)
			mAudioViewHandler.addNodeView(node);
		mEventCollection.addAudioNode(node);
		// Passing false clears the selection of every other node and redraws each one cleared; the
		// new node's own alpha is left unchanged.
		this.setToSelected(node, false);
	}

	public void handleAddAudioNodes(NodeSequence nodes) {
		List<DataNode> list = NodeAttrUtil.toNodeList(nodes);
		int size = list.size();
		// An empty sequence resets and adds nothing.
		if (size >= 1) {
			for (int i = 0; i < size; i++) {
				AlphaAttribute attr = list.get(i).getAttribute(
						AlphaAttribute.class);
				// Each incoming node starts unselected: an existing alpha is set to 0, or a new
				// alpha of 0 is attached, so getSelectedStatusNode finds none of them until one is
				// set to 1.
				if (attr != null)
					attr.setValue(0);
				else {
					list.get(i).addAttribute(
							new AlphaAttribute(Integer.valueOf(0)));
				}
				if (mAudioViewHandler != null) {
					mAudioViewHandler.initNodeView(list.get(i));
				}
			}
			mEventCollection.addAudioNodes(list);
		}
	}

	public void handleRemoveAudioNode(DataNode node) {
		mEventCollection.removeAudioNode(node);
		if (mAudioViewHandler != null) {
			mAudioViewHandler.removeOneView(node);
		}
	}

	public void loadEventCollection(InkView inkView) {
		// The listener is fetched again from the InkView held by the base class before clearing,
		// so removeAllView reaches the current handler.
		resetAudioViewListener(getInkView());
		removeAudioNodes(inkView);
		NodeSequence audioSq = inkView.getAllAudioNode();
		if (audioSq.size() >= 1) {
			handleAddAudioNodes(audioSq);
		}
	}

	@Override
	public void onLoad(InkView inkView) {
		super.onLoad(inkView);
		resetAudioViewListener(inkView);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning false reports every touch as not handled.
		boolean ret = false;

		return ret;
	}

	@Override
	public void onUnload() {
		mAudioViewHandler = null;
		super.onUnload();
	}

	@Override
	public void endEdit() {
	}

	public void removeAudioNodes(InkView inkView) {
		mEventCollection.clearAudioNodes();
		if (mAudioViewHandler != null)
			mAudioViewHandler.removeAllView();
	}

	public void resetAudioViewListener(InkView inkView) {
		mAudioViewHandler = inkView.getNodeViewListener();
	}

	/**
	 * With hasSelected false, every selected node except node is cleared and redrawn; with true,
	 * only node is redrawn and no alpha value changes.
	 */
	public void setToSelected(DataNode node, boolean hasSelected) {
		if (!hasSelected) {
			DataNode[] nodes = mEventCollection.getSelectedAudioView(node);
			if (mAudioViewHandler != null && nodes.length >= 1) {
				for (DataNode child : nodes)
					mAudioViewHandler.onDrawSelected(child);
			}
		} else {
			if (mAudioViewHandler != null && node != null)
				mAudioViewHandler.onDrawSelected(node);
		}
	}

	public void stopPatternAction() {
		if (mAudioViewHandler != null)
			mAudioViewHandler.stopPatternAction();
	}
}
