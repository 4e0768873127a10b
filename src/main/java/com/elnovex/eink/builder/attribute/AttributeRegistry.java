package com.elnovex.eink.builder.attribute;

import com.elnovex.eink.data.BitmapNode;
import com.elnovex.eink.data.DocumentNode;
import com.elnovex.eink.data.HandwritingStrokes;
import com.elnovex.eink.data.HandwritingTextNode;
import com.elnovex.eink.data.PageNode;
import com.elnovex.eink.data.RegionData;
import com.elnovex.eink.data.RootDocNode;
import com.elnovex.eink.data.StrokesData;
import com.elnovex.eink.data.impl.ChartRoot;
import com.elnovex.eink.data.impl.ClipRootNode;
import com.elnovex.eink.data.text.ParagraphNode;
import com.elnovex.eink.data.text.TextBlockNode;
import com.elnovex.eink.data.text.TextNode;
import com.elnovex.eink.style.BackgroundColor;
import com.elnovex.eink.style.BoundsAttribute;
import com.elnovex.eink.style.ClipBounds;
import com.elnovex.eink.style.ColorStyle;
import com.elnovex.eink.style.ElementId;
import com.elnovex.eink.style.FillColorAttribute;
import com.elnovex.eink.style.FontNameAttribute;
import com.elnovex.eink.style.LineSpacing;
import com.elnovex.eink.style.MarginAttribute;
import com.elnovex.eink.style.OffsetAttribute;
import com.elnovex.eink.style.RotationAttribute;
import com.elnovex.eink.style.StrokeColorAttribute;
import com.elnovex.eink.style.TextSizeAttribute;
import com.elnovex.eink.style.TransformAttribute;
import com.elnovex.eink.style.ZOrderAttribute;

/**
 * The codecs of the ink file format: every node kind of a document and the attributes that are
 * kept in the file.
 */
public class AttributeRegistry extends CodecRegistry {
    public AttributeRegistry() {
        register(PageNode.class, new ContainerCodec(2048, ChartRoot.class));
        register(RegionData.class, new ContainerCodec(2064, RegionData.class));
        register(HandwritingTextNode.class, new ContainerCodec(2080, HandwritingTextNode.class));
        register(TextBlockNode.class, new ContainerCodec(2096, ClipRootNode.class));
        register(ParagraphNode.class, new ContainerCodec(2112, ParagraphNode.class));
        register(DocumentNode.class, new GlyphRunCodec());
        register(HandwritingStrokes.class, new StrokesConverter());
        register(StrokesData.class, new TextPathConverter());
        register(TextNode.class, new TextCodec());
        register(BitmapNode.class, new ImageCodec());
        register(RootDocNode.class, new TextStringCodec());

        register(ColorStyle.class, new OpacityCodec());
        register(RotationAttribute.class, new FloatValueConverter());
        register(TransformAttribute.class, new TransformCodec());
        register(TextSizeAttribute.class, new HeightCodec());
        register(FontNameAttribute.class, new FontNameCodec());
        register(ZOrderAttribute.class, new ModeCodec());
        register(OffsetAttribute.class, new ColorCodec());
        register(FillColorAttribute.class, new IntValueConverter());
        register(ElementId.class, new LayerCodec());
        register(MarginAttribute.class, new OffsetCodec());
        register(ClipBounds.class, new PaddingCodec());
        register(StrokeColorAttribute.class, new PositionCodec());
        register(LineSpacing.class, new ScaleCodec());
        register(BoundsAttribute.class, new SizeCodec());
        register(BackgroundColor.class, new StyleCodec());
    }
}
