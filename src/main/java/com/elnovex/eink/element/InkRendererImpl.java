/*
 * Renders one bound document through a tree of Child renderers, keyed by DataNode, and either
 * paints directly or through a Cache whose draw callback comes back into drawContent. Data events
 * from the document are turned into dirty rectangles: the renderer tree is updated and refreshed
 * first, then bounds are measured through the node transform and the view matrix and passed to the
 * cache or the invalidate listener. viewMatrix maps document space to view space, and move, rotate
 * and scale change it and invalidate the whole canvas. setDocument must be called before drawing
 * or property calls, because bindDocument is what creates the root renderer. renderToBitmap can
 * render once with the export matrix and a separate style paint, then restores the normal state.
 */
package com.elnovex.eink.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.elnovex.cache.Cache;
import com.elnovex.cache.impl.CacheFactory;
import com.elnovex.eink.data.ChartData;
import com.elnovex.eink.data.DataNode;
import com.elnovex.eink.data.NodeSequence;
import com.elnovex.eink.data.ResizableNode;
import com.elnovex.eink.data.RootNode;
import com.elnovex.eink.data.event.BaseEvent;
import com.elnovex.eink.data.event.DataEvent;
import com.elnovex.eink.data.event.DataListener;
import com.elnovex.eink.data.event.EventSource;
import com.elnovex.eink.data.event.ItemEvent;
import com.elnovex.eink.data.event.LocateEvent;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.node.impl.LocateEventImpl;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.render.Child;
import com.elnovex.eink.render.Container;
import com.elnovex.eink.render.InkRenderer;
import com.elnovex.eink.render.InvalidateListener;
import com.elnovex.eink.render.NodeFinder;
import com.elnovex.eink.style.StylePaint;
import com.elnovex.util.NotImplementedException;
import com.elnovex.utils.latest.Log;

import java.util.HashMap;

/**
 * <p>该类是InkRenderer的实现类，这是一个集成的显示器，从这边可以获得对象的渲染结果
 * 一个InkRenderer对应一个文档
 * 
 * 渲染结果的范围由setViewport指定
 * */
public class InkRendererImpl implements InkRenderer {
	/**
	 * Renderer for each data node; bindDocument puts the document's root renderer here and hands
	 * this same map to the RootRenderer, so findObjectRenderer and getObjectBounds search the map
	 * the root renderer was given.
	 */
	private HashMap<DataNode,Child> renderers = new HashMap<DataNode,Child>();		
	/**
	 * Created lazily by getTransformer; setViewTransform clears its cache whenever the view
	 * changes.
	 */
	private NodeFinder transformer;	
	
	private Cache cache;
	private InvalidateListener invalidateListener;
	private RootRenderer rootRenderer;
	/**
	 * Installed on the root renderer by every refresh; renderToBitmap swaps scaleCache into this
	 * field for one export pass, with backupCache holding the normal paint meanwhile.
	 */
	private StylePaint primaryCache = new StylePaint(1);
	private StylePaint scaleCache = new StylePaint(1);
	private StylePaint backupCache;
	/**
	 * viewMatrix maps document to view; docMatrix receives its inverse in getDocTransform;
	 * exportMatrix replaces viewMatrix for an export render; tempMatrix is scratch for
	 * renderToBitmap.
	 */
	private Matrix viewMatrix = new Matrix();
	private Matrix docMatrix = new Matrix();
	private Matrix exportMatrix = new Matrix();
	private Matrix tempMatrix = new Matrix();	
	private int canvasWidth = 0;
	private int canvasHeight = 0;
	
	/**
	 * Set by setExportScale and cleared after the next renderToBitmap; scaleFactor keeps
	 * scaleCache's previous scale so it can be put back.
	 */
	private boolean scaling = false;
	private float scaleFactor = 1.0f;
	
	/**
	 * 绑定的文档
	 * */
	protected ChartData document;

	/**
	 * Each known event type adds its dirty area to rect; any other type leaves rect empty, and
	 * then nothing is invalidated.
	 */
	private DataListener eventListener = new DataListener(){
		@Override
		public void handleEvent(DataEvent event) {
			RectF rect = new RectF();
			switch(event.getType()){
			case BaseEvent.ITEM_CHANGED:
				ItemEvent itemEvent = (ItemEvent)event;
				addItemBounds(itemEvent,rect);
				break;
			case BaseEvent.LOCATE:
				LocateEvent le = (LocateEvent) event;
				addChangeBounds(le,rect);
				break;
			case BaseEvent.NODE_CHANGED:
				BaseEvent beEvent = (BaseEvent)event;
				addBoundsFor(beEvent,rect);
				break;
			case BaseEvent.ITEMS_CHANGED:
				ItemEvent e = (ItemEvent)event;
				addEventBounds(e,rect);
				break;
			}
			
			Log.print("refresh", "Start-- InkRenderer handleEvent event.getType = "+event.getType()
					+", rect = "+rect.toString());
			if (!rect.isEmpty()){
				invalidate(rect);
				
			}
			
			
		}
	};
	
	/**
	 * The document's renderer must be a RootRenderer or the cast throws; it is put in the map
	 * before loadChildren runs.
	 */
	protected void bindDocument(){
		if (document != null){
			Child doc = createRendererFor(document);										
			renderers.put(document, doc);
			rootRenderer = (RootRenderer)doc;
			rootRenderer.setRenderers(renderers);
			rootRenderer.loadChildren();
		}
	}
	
	/**
	 * Returns null when the target has no renderer or its renderer is not a GroupItem, and
	 * addChangeBounds then skips the event entirely.
	 */
	private GroupItem findGroupItem(LocateEvent event) {
		GroupItem groupItem = null;
		DataNode item = ((LocateEventImpl)event).getTarget();
		Child objectRenderer = findObjectRenderer(item);
		if (objectRenderer instanceof GroupItem) {
			groupItem = (GroupItem) objectRenderer;
		} 
		return groupItem;
	}

	/**
	 * 该函数刷新对象的计算，会从NodeSeq传递到Node的节点
	 * 以保证Child计算的正确性
	 */
	@Override
	public void refresh(){
		if (rootRenderer != null){
			// Installing primaryCache on every refresh is what lets renderToBitmap switch style
			// paints just by reassigning the field before drawing.
			rootRenderer.setStylePaint(primaryCache);
			rootRenderer.refresh();
		}
	}
	
	private void computeBoundsOf(RectF rect,Child node){
		
		// postConcat folds the view matrix into the node transform, so one mapRect takes local
		// bounds straight to view space; with no node transform only viewMatrix is applied.
		Matrix trans = getTransformer().getNodeTransform(node, false);
		if (trans != null) trans.postConcat(viewMatrix);
		RectF originRect = node.computeBounds(true, true);
		// If the renderer has no bounds, temp stays empty, and RectF.union ignores an empty
		// rectangle, so nothing is added.
		RectF temp = new RectF();
		if (originRect != null) temp.set(originRect);
		if (trans != null) trans.mapRect(temp);
		else viewMatrix.mapRect(temp);
		rect.union(temp);		
	}

	/**
	 * 使用nodes中子项的边界的最大化
	 * */
	private void unionBounds(RectF rect,NodeSequence nodes){
		
		if (rect == null||nodes == null) return ;
		
		int count = nodes.size();
		for (int index = 0;index < count;index++){			
			 Child child = findObjectRenderer(nodes.get(index));
			 if (child != null){
				 // These bounds are unioned as returned by computeBounds, without being mapped
				 // through the node transform or the view matrix.
				 RectF bounds = child.computeBounds(true, false);
				 if (bounds != null)
					 rect.union(bounds);
			 }
		}		
	}
	/**
	 * 处理多个对象的事件
	 * */
	private void addEventBounds(ItemEvent event,RectF rect){
		NodeSequence nodes = event.getNodes();
		if (nodes != null){
			addRangeBounds(rect,nodes);
		}
	}
	/**
	 * 处理单个对象的事件
	 * */
	private void addBoundsFor(BaseEvent event,RectF rect){		
		// A document-level node adds the union of the listed nodes; any other node adds its own
		// mapped bounds.
		DataNode node = event.getNode();
		if (node instanceof DocumentNode){
			unionBounds(rect,event.getNodes());
		}else{
			RectF bounds = getObjectBounds(node,true);
			if (bounds != null){
				rect.union(bounds);
			}
		}
	}

	private void addChangeBounds(LocateEvent event,RectF rect){
		NodeSequence old = event.getOldNodes();
		NodeSequence nodes = event.getNodes();
		DataNode node = event.getNode();
		GroupItem groupItem = findGroupItem(event);
		// Added nodes are measured after refresh so their layout exists. Removed nodes are
		// measured before removal while their renderers are still attached. Replace unions both
		// the old and the new areas.
		switch (event.getAction()) {
		case LocateEvent.APPEND: {
			if (groupItem != null) {
				groupItem.appendChildren(nodes);
				refresh();
				addNodeBounds(node,groupItem,nodes,rect);
			}
			break;
		}
		case LocateEvent.INSERT: {
			DataNode anchor = event.getAnchor();
			if (groupItem != null) {
				groupItem.addChildren(anchor, nodes);										
				refresh();
				addNodeBounds(node,groupItem,nodes,rect);							
			}
			break;
		}
		case LocateEvent.REMOVE: {
			if (groupItem != null) {
				addNodeBounds(node,groupItem,old,rect);
				groupItem.removeChildren(old);
				refresh();
			}
			break;
		}
		case LocateEvent.REPLACE: {
			if (groupItem != null) {
				addNodeBounds(node,groupItem,old,rect);
				groupItem.replaceChildren(old, nodes);
				refresh();
				addNodeBounds(node,groupItem,nodes,rect);									
			}
			break;
		}
		case LocateEvent.PROPERTY: {
			if (groupItem != null) {				
				groupItem.setChildrenProperty(nodes,event.getPropertyId());
				refresh();	
				addNodeBounds(node,groupItem,nodes,rect);
				
			}
			break;
		}
		}
	}
	private void addNodeBounds(DataNode node,Child groupItem,NodeSequence nodes,RectF rect){
		// For a non-resizable node the group renderer's area is repainted, widened to its parent
		// when the node is a paragraph; for a resizable node only the listed nodes are measured.
		if (!(node instanceof ResizableNode)){
			if (node instanceof ParagraphNode) groupItem = groupItem.getParent();								
			computeBoundsOf(rect,groupItem);
		}else{
			unionBounds(rect,nodes);
		}
	}
		
	/**
	 * Layout and style paint are refreshed before every draw; rootRenderer must already exist,
	 * which requires a bound document.
	 */
	private void drawContent(Canvas canvas) {				
		refresh();
		rootRenderer.draw(canvas);				
	}
	
	/**
	 * 对所有的节点进行范围计算，将合并后的范围加入total
	 * */
	private void addRangeBounds(RectF total,NodeSequence nodes){
		if(total == null||nodes == null) return;
		
		// One refresh precedes the loop; for each node that has a renderer, the data is pushed,
		// and then the parent is measured unless the parent is null or the document, so the
		// enclosing element is repainted.
		refresh();
		int count = nodes.size();
		for(int index = 0;index < count;index++){
			DataNode node = nodes.get(index);
			Child child = findObjectRenderer(node);
			if (child != null){				
				((BaseItem2)child).onSetData(node);
				DataNode anchor = node.getParent();
				if (anchor == null || anchor instanceof DocumentNode)
					anchor = node;
				RectF bounds = getObjectBounds(anchor,true);
				if (bounds != null){
					total.union(bounds);
				}
			}			
		}
	}
	
	/**
	 * onSetData runs before refresh so the refreshed layout reflects the new data; the parent's
	 * bounds are then used, with the same null or document fallback to the node itself.
	 */
	private void addItemBounds(ItemEvent event,RectF bounds){
		DataNode node = event.getNode();

		if (node != null){
			Child child = findObjectRenderer(node);
			if (child != null) ((BaseItem2)child).onSetData(node);
			refresh();		
			RectF rect = null;
			DataNode anchor = node.getParent();
			if (anchor == null || anchor instanceof DocumentNode)
				anchor = node;
			rect = getObjectBounds(anchor,true);							
			if (rect != null) bounds.union(rect);
		}
	}

	@Override
	public Path getObjectPath(DataNode node){
		// Returns null when the node has no renderer or the renderer has no path; otherwise a new
		// Path gets the node transform and then the view matrix, so the renderer's own path is
		// left as it was.
		Child childer = renderers.get(node);
		Path path;
		if (childer == null){
			path = null;
		}else{
			Matrix mat = getTransformer().getNodeTransform(childer,false);
			Path originPath = childer.getPath();
			path = new Path();
			if (originPath == null){
				path = null;
			}else if (mat == null){
				originPath.transform(viewMatrix, path);
			}else{
				originPath.transform(mat, path);
				path.transform(viewMatrix);
			}
		}
		return path;
	}

	/**
	 * 得到对象的在渲染信息中的范围
	 * */
	@Override
	public RectF getObjectBounds(DataNode node,boolean trans){
		// Local bounds are mapped by the node transform and then the view; a renderer without
		// bounds gives an empty rect at the origin, and a node without a renderer gives null.
		Child childer = renderers.get(node);
		RectF retRect = null;
		if (childer != null){		
			Matrix mat = getTransformer().getNodeTransform(childer,false);
			RectF originRect = childer.computeBounds(true, true);
			RectF rect = retRect = new RectF();
			if (originRect != null) rect.set(originRect);
			if (mat != null) mat.mapRect(rect);	
			if (viewMatrix != null){
				viewMatrix.mapRect(rect);
			}					
		}
		return retRect;		
	}
	/**
	 * An existing cache is cleared and reused; the cache paints through drawContent and forwards
	 * its invalidations to the listener.
	 */
	private void initCache(){
		if (cache == null){
			cache = CacheFactory.getInstance(0);
		}else{
			cache.clear();
		}
		cache.setTransform(this);		
		cache.setCallback(new Cache.Callback(){

			@Override
			public void onDraw(Canvas canvas) {
				drawContent(canvas);
			}

			@Override
			public void onInvalidate(RectF rect) {
				if (invalidateListener != null)					
					invalidateListener.onInvalidate(rect);				
			}
			
		});
	}
	@Override
	public Container getDrawableOf(TextBlockNode node) {		
		// The cast throws if the renderer exists but is not a Container.
		Child obj = findObjectRenderer(node);
		return obj == null? null:(Container)obj;
	}

	@Override
	public void setZoom(float zoom) {		
		float[] matCache = new float[9];
		viewMatrix.getValues(matCache);
		// hypot of scale-x and skew-y is the view's x-scale even under rotation: scale 2 rotated
		// 90° gives 0 and 2, hypot 2, so zoom 3 sets the factor to 1.5.
		float factor = zoom / (float)Math.hypot(matCache[Matrix.MSCALE_X], matCache[Matrix.MSKEW_Y]);
		primaryCache.setGlobalScale(factor);
	}
	private Rect windowBound = new Rect();
	
	@Override
	public void setWindowBound(Rect window){
		// Keeps the caller's Rect object itself, so later changes to it are seen here.
		windowBound = window;
	}
	
	@Override
	public void setCanvasSize(int width, int height) {	
		// The size is kept even without a cache, because invalidate(null) uses it.
		canvasWidth = width;
		canvasHeight = height;
		if (cache != null && !windowBound.isEmpty()){
			// The cache limit is the longer side of the window, so an 800x1280 window gives 1280.
			int maxSize = windowBound.height()>windowBound.width()?windowBound.height():windowBound.width();
			cache.setMaxSize(maxSize);
			Log.print("test", "InkRendererImpl setCacheSize(): width = "+width+" ,height = "
					+height+" ,windowBound = "+windowBound.toString()+" ,maxSize = "+maxSize);				
			cache.setCanvasSize(width, height);
		}
	}

	@Override
	public void draw(Canvas canvas) {				
		// With a cache, the cache paints and calls drawContent itself; otherwise the view matrix
		// is applied here; with neither, nothing is drawn.
		if (cache != null) {			
			cache.draw(canvas);
		}else if (rootRenderer != null) {
			canvas.save();
			canvas.concat(viewMatrix);
			drawContent(canvas);
			canvas.restore();			
		}
	}	

	@Override
	public void setViewport(Rect rect) {
		RectF rectf = new RectF(rect);
		Rect viewport = new Rect();
		// roundOut of an integer Rect keeps the same edges, so the cache gets a separate copy
		// rather than the caller's Rect.
		rectf.roundOut(viewport);
		if (cache != null) {
			cache.setViewport(viewport);
		}
	}

	
	@Override
	public void invalidate(RectF rect) {
		// Null means the whole canvas, mapped through the inverse view matrix into document
		// coordinates.
		if (rect == null) {
			rect = new RectF(0,0,canvasWidth,canvasHeight);
			getDocTransform(docMatrix);			
			docMatrix.mapRect(rect);			
		}
		if (cache != null) {
			cache.invalidate(rect);
		}else if (invalidateListener != null){
			invalidateListener.onInvalidate(rect);
		}
	}

	@Override
	public void setInvalidateListener(InvalidateListener listener) {
		invalidateListener = listener;
	}

	@Override
	public void setObjectTransform(Matrix transform) {
	}

	@Override
	public void setObjectProperty(DataNode node, NodeSequence nodes, Integer id) {
		// Needs a bound document; rootRenderer is null before one is set.
		rootRenderer.setObjectProperty(node, nodes, id);
	}

	@Override
	public void setObjectsProperty(NodeSequence nodes, Integer id) {
		rootRenderer.setObjectsProperty(nodes, id);
	}
		
	/**
	 * 设置文档
	 * */
	public void setDocument(ChartData document){
		// Setting the same document again does nothing; the cache is set up after binding so its
		// first draw finds a root renderer.
		if (document != this.document){
			this.document = document;			
			bindDocument();
			if (this.document != null){
				((EventSource)this.document).setDataListener(eventListener,true);						
			}
			if (cacheEnabled){
				initCache();
			}
		}
	}
	/**
	 * 设置是否允许cache
	 * */
	private boolean cacheEnabled = true;
	
	@Override
	public void setCacheEnabled(boolean cacheEnabled){
		this.cacheEnabled = cacheEnabled;
		// Disabling disposes the cache; enabling calls initCache even when a cache exists, which
		// clears it.
		if (cacheEnabled == false){
			if (cache != null) cache.dispose();
			cache = null;
		}else{
			initCache();
		}
	}
	
	/**
	 * 渲染指定范围的图形
	 * Rect默认以Document为坐标值
	 * */
	@Override
	public Bitmap renderRect(Rect rect) {		
		// The bitmap has the same pixel size as the requested rectangle.
		int width = rect.width();
		int height = rect.height();
		return renderToBitmap(rect, width, height);
	}
	
	/**
	 * 输入的Rect经过Transform后，得到实际里程，并进行渲染，最后根据输入参数调整大小返回
	 * @param dest
	 * @param toWidth
	 * @param toHeight
	 * @return
	 */
	@Override
	public Bitmap renderToBitmap(Rect dest,int toWidth,int toHeight){
		// dest is overwritten in place with its view-space, rounded form, so the caller's Rect
		// changes.
		if (dest == null || dest.isEmpty()) return null;
		
		Matrix mat = new Matrix();
		getViewTransform(mat);
		RectF rect = new RectF(dest);
		mat.mapRect(rect);
		rect.round(dest);
		
		int left = dest.left;
		int top = dest.top;
		int right = dest.right;
		int bottom = dest.bottom;
		
		if (right <= left|| bottom <= top) return null;
				
		Bitmap bitmap = Bitmap.createBitmap(toWidth, toHeight, Bitmap.Config.ARGB_8888);		
		
		Canvas canvas = new Canvas(bitmap);
		// Clears the anti-alias and bitmap-filter flags on every paint drawn through this canvas.
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));		
		canvas.translate(-left,-top);
		// Canvas operations pre-concatenate, so points are scaled about the corner and then
		// shifted: a view rect of (100,200)-(300,600) into 100x200 maps (300,600) to (200,400),
		// then to (100,200), the bitmap corner.
		canvas.scale((float)toWidth/(float)(right - left), (float)toHeight/(float)(bottom - top),left,top);
		// During an export the export matrix is used, and scaleCache reaches the root renderer
		// through the refresh inside drawContent.
		if (scaling) {
			tempMatrix.set(exportMatrix);
			backupCache = primaryCache;
			primaryCache = scaleCache;
		} else {
			tempMatrix.set(viewMatrix);
		}
		
		if (rootRenderer != null) {			
			canvas.save();
			canvas.concat(tempMatrix);				
			drawContent(canvas);			
			canvas.restore();
		}
		
		// Only one render uses the export settings; scaleCache gets back the scale saved in
		// setExportScale, and the normal paint is reinstalled on the root renderer.
		if (scaling) {
			scaling = false;
			scaleCache.setGlobalScale(scaleFactor);
			primaryCache = backupCache;
			if (rootRenderer != null) {
				rootRenderer.setStylePaint(primaryCache);
			}
		}
		
		
		return bitmap;
	}

	@Override
	public NodeFinder getTransformer() {
		if(transformer == null){
			transformer = new NodeSelector(this);
		}
		return transformer;
	}
	@Override
	public Child findObjectRenderer(DataNode node) {	
		return renderers.get(node);
	}

	RootRenderer getRootRenderer() {
		return rootRenderer;
	}
	
	@Override
	public void dispose() {
		document = null;
		
		if (cache != null){
			cache.dispose();
			cache = null;
		}
	}

	/**
	 * Renderer creation is delegated to RendererFactory.
	 */
	public Child createRendererFor(DataNode node){
		return RendererFactory.create(node);
	}
	
	@Override
	public void setExportScale(float zoomScale) {
		float[] matCache = new float[9];
		exportMatrix.getValues(matCache);
		// The factor is the wanted zoom divided by the export matrix's x-scale, so an export scale
		// of 2 and a zoomScale of 4 give 2; it takes effect on the next renderToBitmap.
		float factor = zoomScale / matCache[Matrix.MSCALE_X];		
		scaleFactor = scaleCache.getScale();
		scaleCache.setGlobalScale(factor);
		scaling = true;		
	}

	/* (non-Javadoc)
	 * @see com.elnovex.eink.render.InkRenderer#setDocumentSize(int, int)
	 */
	@Override
	public void setDocumentSize(int documentWidth, int documentHeight) {
		// Needs a bound document; only a resizable root node is resized.
		RootNode node = document.getRootNode();
		if(node instanceof ResizableNode){
			((ResizableNode)node).setSize(documentWidth, documentHeight);
		}
	}

	@Override
	public void setViewTransform(Matrix m) {		
		// NodeSelector's cached results are dropped whenever the view changes.
		viewMatrix.set(m);
		if (transformer != null) ((NodeSelector)transformer).clearCache();
		Log.print("refresh", "setViewTransform() viewTransform = "+m.toString());
	}

	@Override
	public void setExportTransform(Matrix m) {
		exportMatrix.set(m);
		Log.print("refresh", "setExportTransform() viewTransform = "+m.toString());
	}

	@Override
	public void getDocTransform(Matrix m) {
		// If viewMatrix cannot be inverted, Matrix.invert leaves docMatrix unchanged, so the
		// previous inverse is returned.
		viewMatrix.invert(docMatrix);
		m.set(docMatrix);		
	}

	@Override
	public void getObjectTransform(Matrix m) {
		throw new NotImplementedException();
	}

	@Override
	public void getViewTransform(Matrix m) {
		m.set(viewMatrix);		
	}

	@Override
	public void move(float dx, float dy) {
		Log.v("InkView", "InkRenderImpl.........move...offsetX = "+dx+", offsetY = "+dy);
		// Translation is applied after the current view, in view pixels; passing viewMatrix to
		// setViewTransform clears the finder cache, and the whole canvas is invalidated.
		if(dx != 0 || dy != 0){
			viewMatrix.postTranslate(dx, dy);	
			setViewTransform(viewMatrix);
			Log.v("InkView", "InkRenderImpl.........move...onInvalidate");
			invalidate((RectF)null);
		}

	}

	@Override
	public void rotate(float degrees, float centerX, float centerY) {
		if (degrees != 0) {
			// Rotates about a point given in view coordinates, after the current transform.
			viewMatrix.postRotate(degrees, centerX, centerY);
			setViewTransform(viewMatrix);
			invalidate((RectF)null);
		}
	}

	@Override
	public void scale(float sx, float sy) {
		// The two-argument form always takes the postConcat branch.
		scale(sx, sy, true);
	}

	@Override
	public void scale(float sx, float sy, boolean postConcat) {
		// preScale scales in document space about the document origin; when the flag is false the
		// view is not changed and nothing is invalidated.
		if(postConcat){
			viewMatrix.preScale(sx, sy);
			setViewTransform(viewMatrix);
			invalidate((RectF)null);
		}
	}

}
