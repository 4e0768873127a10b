/*
 * Container item that mirrors a DocumentNode's children as child items, draws them in list order
 * and derives its bounds and path from theirs. Children are built by NodeFactory, adopted by
 * setting their parent field, and registered in a DataNode-to-item map that the whole tree shares.
 * The edit methods add, replace, insert, remove or restyle children in response to document
 * changes, then call markDirty. markDirty clears layoutDirty here and on every ancestor, so the
 * next refresh pushes this group's draw state to each child and refreshes it.
 */
package com.elnovex.eink.element;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.render.Child;
import com.elnovex.eink.renderer.ItemContainer;
import com.elnovex.eink.style.StylePaint;
import com.elnovex.eink.util.ContainerUtil;
import com.elnovex.eink.util.ItemList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public class GroupItem extends BaseItem2 implements ItemContainer {

    private ItemList<Child> children;
    private RectF groupBounds;
    private Path groupPath;
    /**
     * false means the children still need refresh; refresh sets it to true once done.
     */
    protected boolean layoutDirty;
    /**
     * Shared by the whole tree through setChildMap. It must be set before loadChildren or
     * createChildren, which write into it.
     */
    private HashMap<DataNode, Child> childMap;
    private Integer groupColor;
    GroupItem() {
    	children = new ItemList<Child>();
    }
    GroupItem(DataNode data) {
    	super(data);
    	children = new ItemList<Child>();
    }

    /**
     * The result keeps one entry per node, null where NodeFactory made no item, so indices match
     * the nodes. insertChildren relies on that, while the other callers strip the nulls. Nested
     * groups get the shared map before loading their own children.
     */
    private List<Child> createChildren(NodeSequence nodes) {
        List<Child> itemList = new ArrayList<Child>(nodes.size());

        for (int i = 0; i < nodes.size(); i++) {
            Child n = NodeFactory.create(nodes.get(i));
            itemList.add(n);
            if (n == null) {
                continue;
            }
            childMap.put(nodes.get(i), n);
            ((BaseItem2)n).parent = this;
            if (n instanceof GroupItem) {
                ((GroupItem) n).setChildMap(childMap);
                ((GroupItem) n).loadChildren();
            }
        }
        return itemList;
    }

    /**
     * Each node is searched from the start of the list. The first item whose data equals it is
     * taken, and unmatched nodes are skipped.
     */
    private List<Child> findChildren(NodeSequence nodes) {
        List<Child> itemList = new ArrayList<Child>(nodes.size());

        for (int i = 0; i < nodes.size(); i++) {
            ListIterator<Child> iterator = childIterator();
            Child n = findItem(nodes.get(i), iterator);
            if (n != null) {
                itemList.add(n);
            }
        }
        return itemList;
    }

    /**
     * Advances the given iterator, so a later call with the same iterator resumes after the match.
     */
    protected BaseItem2 findItem(DataNode node, ListIterator<Child> iterator) {
        BaseItem2 item;

        while (iterator.hasNext()) {
            item = (BaseItem2) iterator.next();
            if (item.getData().equals(node)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Depth-first search. It returns parent itself when node is its group data, and otherwise the
     * first direct child whose data matches. Group children are searched before moving on to the
     * next sibling.
     */
    protected Child findItemIn(DataNode node, ItemContainer parent) {

        if (node == null) {
            return null;
        }

        GroupItem groupParent = (GroupItem)parent;
        //找到就返回局
        if (node.equals(groupParent.getGroupData())) {
        	return (Child)parent;
        }

        ListIterator<Child> iter = parent.childIterator();

        Child temp;
        while (iter.hasNext()) {
        	//把每个元素都取出来
            if ((temp = iter.next()) != null) {
                DataNode tempN = ((BaseItem2)temp).getData();
                //如果找到就返回
                if (node.equals(tempN)) {
                	return temp;
                } else {
                	//如果是一个组那么递归查找
                    if (ContainerUtil.isGroup(tempN)) {
                        ItemContainer childContainer = (ItemContainer)temp;
                        if ((temp = findItemIn(node, childContainer)) != null) {
                        	return temp;
                        }
                    }
                }
            }
        }
        return null;
    }

    @Override
    protected void draw(Canvas canvas, StylePaint drawState) {
        if (children.size() == 0) {
            return;
        }

        ListIterator<Child> iterator = children.listIterator();

        while (iterator.hasNext()) {
            Child n = iterator.next();
            n.draw(canvas);
        }
    }

    public void onChildChanged(Child child, RectF bounds) {
        invalidate(bounds);
    }

    /**
     * New items go right after the item matching insertBefore; when none matches, indexOf gives -1
     * and they go to the front.
     */
    protected void addChildren(DataNode insertBefore, NodeSequence addNodes) {
        BaseItem2 before = findItem(insertBefore, childIterator());
        int i = getChildList().indexOf(before);
        List<Child> addItems =createChildren(addNodes);
        addItems.removeAll(Collections.singleton(null));
        children.addAll(i + 1, addItems);
        markDirty();
    }

    /**
     * The group is looked up anywhere under this one, and each child node only within that group.
     * Every found item takes the colour and invalidates itself.
     */
    protected void setChildrenFillColor(DataNode groupInParent, NodeSequence children, Integer color) {
    	Child group = findItemIn(groupInParent, this);
    	if (group != null) {
        	for (int i=0; i<children.size(); i++) {
        		Child temp = findItemIn(children.get(i), (ItemContainer) group);
    			if (temp != null) {
    				temp.setFillColor(color);
    				temp.invalidateSelf();
    			}
        	}
    	}
    }
    /**
     * A property of these children changed; each of their items reads its node again.
     */
    protected void setChildrenProperty(NodeSequence nodes, int propertyId) {
        // Looked up through the shared map, so nodes anywhere in the tree are reached, not only
        // direct children.
        for (int i = 0; i < nodes.size(); i++) {
            Child item = childMap.get(nodes.get(i));
            if (item != null) {
                ((BaseItem2) item).onSetData(nodes.get(i));
            }
        }
        markDirty();
    }

    protected void appendChildren(NodeSequence children) {
    	List<Child> cs = createChildren(children);
        cs.removeAll(Collections.singleton(null));
        this.children.addAll(cs);
        markDirty();
    }

    /**
     * odd and change are paired by index: a child whose data equals odd.get(j) is replaced in
     * place by a new item for change.get(j). The map entry moves to the new node, and the old item
     * is disposed after the swap. break stops at the first match, so each child is replaced at
     * most once.
     */
    protected void replaceChildren(NodeSequence odd, NodeSequence change) {
        int oddSize = odd.size();
        int size = this.children.size();

        for (int i = 0; i < size; i++) {
            BaseItem2 n = (BaseItem2) this.children.get(i);
            DataNode nData = n.getData();
            for (int j = 0; j < oddSize; ++j) {
                if (nData.equals(odd.get(j))) {
                	BaseItem2 node = (BaseItem2) NodeFactory.create(change.get(j));
                    node.parent = this;
                    childMap.remove(odd.get(j));
                    childMap.put(change.get(j), node);
                    if (node instanceof GroupItem) {
                        ((GroupItem) node).setChildMap(childMap);
                        ((GroupItem) node).loadChildren();
                    }
                    this.children.remove(i);
                    this.children.add(i, node);
                    n.dispose();

                    break;
                }
            }
        }

        markDirty();
    }

    /**
     * Items are found through the shared map, and each one invalidates itself so the new
     * visibility is repainted.
     */
    protected void setChildrenVisibility(NodeSequence childrenSeq, Integer visibility) {
    	if (childrenSeq == null || childrenSeq.size() == 0) {
    		return;
    	}
        for (int i = 0; i <childrenSeq.size(); i++) {
        	 Child nChild = childMap.get(childrenSeq.get(i));
        	 if (nChild != null && nChild != null) {
        		 nChild.setVisibility(visibility);
                 nChild.invalidateSelf();
        	 }
        }
    }

    /**
     * maps gives the target index for each node. Keys are applied in ascending order, so each
     * index counts the items inserted before it: keys 1 and 3 insert at 1 first, then at 3 in the
     * already grown list. Nodes without an item are skipped.
     */
    protected void insertChildren(NodeSequence insert, HashMap<Integer,DataNode> maps) {
        List<Child> items = createChildren(insert);
        Object[] keys = maps.keySet().toArray();
        Arrays.sort(keys);
        for (Object key : keys) {
        	for (int  i = 0; i< insert.size(); i++) {
        		if (items.get(i) != null && insert.get(i).equals(maps.get(key))) {
        			children.add((Integer)key, items.get(i));
        		}
        	}
        }
        markDirty();
    }

    @Override
	public void setFillColor(Integer fillColor) {
		groupColor = fillColor;
	}
	/**
	 * Sets each item's parent before adding it; loadChildren depends on this for the items it
	 * builds.
	 */
	protected void appendItems(Collection<? extends Child> items) {
        for (Child item : items) {
            ((BaseItem2)item).parent = this;
        }
        
        children.addAll(items);
    }

    public void setChildMap(HashMap<DataNode, Child> childMap) {
        this.childMap = childMap;
    }

    /**
     * A new state instance clears layoutDirty, so the next refresh hands it down to the children.
     */
    @Override
    protected boolean setDrawState(StylePaint state) {
    	if (super.setDrawState(state)) {
    		layoutDirty = false;
    		return true;
    	}
    	return false;
    }

    /**
     * All given nodes leave the map, even ones with no item among the direct children. The removed
     * items are disposed only after they leave the list.
     */
    protected void removeChildren(NodeSequence rem) {
        List<Child> remItems = findChildren(rem);

        for (int i = 0; i < rem.size(); i ++ ) {
            childMap.remove(rem.get(i));
        }

        children.removeAll(remItems);

        for (Child n : remItems) {
            n.dispose();
        }
        markDirty();
    }

    /**
     * Each child receives this group's effect-applied state; setDrawState marks a child's state
     * dirty only if the instance changed. Children then refresh recursively.
     */
    @Override
	public void refresh() {
    	if (!layoutDirty) {
    		StylePaint drawState = getDrawState();
            for (Child item : children) {
                BaseItem2 n = (BaseItem2) item;
                n.setDrawState(drawState);
                n.refresh();
            }
            layoutDirty = true;
    	}
	}


    /**
     * Children's paths are added in their own local coordinates; their transforms are not applied
     * here.
     */
    @Override
    public Path getPath() {
        if (hasFlag(FLAG_DIRTY_PATH)) {
            if (groupPath == null) {
                groupPath = new Path();
            } else {
                groupPath.reset();
            }
            ListIterator<Child> iterator = children.listIterator();
            while (iterator.hasNext()) {
                BaseItem2 child = (BaseItem2) iterator.next();
                Path path = child.getPath();
                if (path != null) {
                    groupPath.addPath(path);
                }
            }
            removeFlag(FLAG_DIRTY_PATH);
        }
        return groupPath;
    }

    /**
     * Unions the children's bounds mapped through their transforms. RectF.union ignores empty
     * rectangles, so a group with no sized child returns an empty rect, not null.
     */
    @Override
    public RectF getBounds() {
        if (hasFlag(FLAG_DIRTY_BOUNDS)) {
            if (groupBounds == null) {
                groupBounds = new RectF();
            } else {
                groupBounds.setEmpty();
            }

            ListIterator<Child> iterator = children.listIterator();
            while (iterator.hasNext()) {
                BaseItem2 child = (BaseItem2) iterator.next();
                RectF rect = child.computeBounds(true, false);

                if (rect != null) {
                    groupBounds.union(rect);
                }
            }
            removeFlag(FLAG_DIRTY_BOUNDS);
        }
        return groupBounds;
    }

    @Override
    public ListIterator<Child> childIterator() {
        return children.listIterator();
    }

    @Override
    public DataNode getData() {
        return getGroupData();
    }

    public DocumentNode getGroupData() {
        return (DocumentNode) super.getData();
    }

    @Override
    protected void markDirty() {
    	super.markDirty();
    	layoutDirty = false;
    }

    List<Child> getChildList() {
        return children;
    }
    
    /**
     * Rebuilds from scratch: nested groups load their own children as they are created, and the
     * new items get their parent only in appendItems at the end.
     */
    void loadChildren() {
        children.clear();
        markDirty();

        DocumentNode groupData = getGroupData();
        if (groupData == null) {
            return;
        }

        List<Child> itemList = new ArrayList<Child>();

        Iterator<DataNode> iter = groupData.childNodes();

        while (iter.hasNext()) {
            DataNode node = iter.next();
            Child nodeBase = NodeFactory.create(node);
            if (nodeBase != null) {
                itemList.add(nodeBase);
                childMap.put(node, nodeBase);
                if (ContainerUtil.isGroup(node)) {
                    ((GroupItem) nodeBase).setChildMap(childMap);
                    ((GroupItem) nodeBase).loadChildren();
                }
            }
        }

        if (itemList.size() > 0) {
            appendItems(itemList);
        }
    }

}
