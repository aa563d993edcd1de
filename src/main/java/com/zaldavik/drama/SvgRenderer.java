/*
 * Renders a parsed SVG document into an Android Picture and resolves in-document id references.
 * renderDefaultPicture picks pixel dimensions from the caller's target box, from the root's width
 * and height, or from one of them scaled by the viewBox ratio, and falls back to 512 by 512. It
 * then calls renderPicture, which sets up fresh renderer state on a recording canvas and draws the
 * root. Caller-supplied styles are merged into the shared picture state only for the length of one
 * render. Id lookups walk the element tree depth-first and remember every answer, misses included,
 * in idLookup.
 */
package com.zaldavik.drama;

import android.graphics.Canvas;
import android.graphics.Picture;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public final class SvgRenderer {

    public SvgRoot document;
    /**
     * Style entries shared across renders; renderPicture adds the caller's entries here and
     * afterwards removes every entry whose source is 2.
     */
    public HeaderBuilder pictureState;
    /**
     * Cache from id to the element found; a null value records an id that was searched for and not
     * found.
     */
    public HashMap idLookup;

    /**
     * Depth-first search that checks the parent itself first, then each child's id before
     * descending into it, and returns the first match or null. The parent is cast to
     * EvaluationContext, so it must be one.
     */
    public static EvaluationContext findElementById(ChildrenProvider parent, String id) {
        EvaluationContext element = (EvaluationContext) parent;
        if (id.equals(element.id)) {
            return element;
        } else {
            for (AbstractItem child : (List<AbstractItem>) parent.getChildren()) {
                if (child instanceof EvaluationContext) {
                    EvaluationContext childElement = (EvaluationContext) child;

                    if (id.equals(childElement.id)) {
                        return childElement;
                    }

                    if (child instanceof ChildrenProvider) {
                        EvaluationContext result = findElementById((ChildrenProvider) child, id);
                        if (result != null) return result;
                    }

                }
            }
            return null;
        }
    }

    public final Picture renderPicture(int widthPx, int heightPx, InterstitialAdAdapter targetPictureSize) {
        Picture picture = new Picture();
        Canvas canvas = picture.beginRecording(widthPx, heightPx);
        // With no target object, a new one is created; with an object that has no box, a copy is
        // made so the caller's object stays untouched. In both cases the box becomes the full
        // picture area starting at 0,0.
        if (targetPictureSize == null || (Box) targetPictureSize.second == null) {
            if (targetPictureSize == null) {
                targetPictureSize = new InterstitialAdAdapter(9);
            } else {
                InterstitialAdAdapter savePictureSize = new InterstitialAdAdapter(false);
                savePictureSize.first = null;
                savePictureSize.second = null;
                savePictureSize.first = (HeaderBuilder) targetPictureSize.first;
                savePictureSize.second = (Box) targetPictureSize.second;
                targetPictureSize = savePictureSize;
            }
            targetPictureSize.second = new Box(0.0F, 0.0F, (float) widthPx, (float) heightPx);
        }
        AdPresenter2 directRenderer = new AdPresenter2();
        directRenderer.canvas = canvas;
        directRenderer.svgRenderer = this;
        SvgRoot rootObject = this.document;
        if (rootObject != null) {
            Box viewBox = rootObject.viewBox;
            AspectRatio aspectRatio = rootObject.aspectRatio;
            HeaderBuilder userStyles = (HeaderBuilder) targetPictureSize.first;
            boolean hasStyles = (userStyles != null ? userStyles.namesAndValues : null) != null && userStyles.namesAndValues.size() > 0;
            if (hasStyles) {
                HeaderBuilder newStyles = (HeaderBuilder) targetPictureSize.first;
                this.pictureState.addAll(newStyles);
            }
            directRenderer.state = new TextPaintState();
            directRenderer.stateStack = new Stack();
            directRenderer.resetState((TextPaintState) directRenderer.state, AdExtras.createDefault());
            // A copy of the reset state, with shadowLayer null and fontLoaded false, is pushed as
            // the base of the stack; the root's fontLoaded flag is applied afterwards to the
            // current state only, not to that copy.
            TextPaintState initialState = (TextPaintState) directRenderer.state;
            initialState.shadowLayer = null;
            initialState.fontLoaded = false;
            ((Stack) directRenderer.stateStack).push(new TextPaintState(initialState));
            directRenderer.parentStack = new Stack();
            directRenderer.transformStack = new Stack();

            Boolean fontLoaded = rootObject.fontLoaded;
            if (fontLoaded != null) {
                ((TextPaintState) directRenderer.state).fontLoaded = fontLoaded;
            }

            directRenderer.saveState();
            // Works on a copy of the target box; the root's width and height, when present, are
            // resolved against the copy's own width and height and are otherwise left as they are.
            Box targetRect = new Box((Box) targetPictureSize.second);
            Length widthAttr = rootObject.width;
            if (widthAttr != null)
                targetRect.width = widthAttr.resolve(directRenderer, targetRect.width);

            Length heightAttr = rootObject.height;
            if (heightAttr != null)
                targetRect.height = heightAttr.resolve(directRenderer, targetRect.height);

            directRenderer.render(rootObject, targetRect, viewBox, aspectRatio);
            directRenderer.restoreState();

            if (userStyles != null && (userStyles.namesAndValues != null && userStyles.namesAndValues.size() > 0)) {
                ArrayList values = this.pictureState.namesAndValues;
                if (values != null) {
                    Iterator iterator = values.iterator();
                    // Removes every shared entry whose source is 2, not only the entries added
                    // above.
                    while (iterator.hasNext()) {
                        if (((SourcedValue) iterator.next()).source == 2)
                            iterator.remove();
                    }
                }
            }
        }
        picture.endRecording();
        return picture;
    }

    /**
     * Returns a box at 0,0 with the root's numeric size. It returns an all -1 box when the width
     * is missing, zero or of unit 9, 2 or 3, or when a given height is zero or of those units. A
     * missing height comes from the viewBox ratio: width 200 with a 100 by 50 viewBox gives 200 *
     * 50 / 100 = 100, and with no viewBox the height equals the width.
     */
    public final Box computeIntrinsicSize() {
        SvgRoot rootElement = this.document;
        Length widthSpec = rootElement.width;
        Length heightSpec = rootElement.height;
        if (widthSpec != null && !widthSpec.isZero() && widthSpec.unit != 9 && widthSpec.unit != 2 && widthSpec.unit != 3) {
            float intrinsicWidth = widthSpec.floatValue();
            float intrinsicHeight;
            if (heightSpec != null) {
                if (heightSpec.isZero() || heightSpec.unit == 9 || heightSpec.unit == 2 || heightSpec.unit == 3) {
                    return new Box(-1.0F, -1.0F, -1.0F, -1.0F);
                }
                intrinsicHeight = heightSpec.floatValue();
            } else {
                Box viewBox = this.document.viewBox;
                if (viewBox != null) {
                    intrinsicHeight = intrinsicWidth * viewBox.height / viewBox.width;
                } else {
                    intrinsicHeight = intrinsicWidth;
                }
            }

            return new Box(0.0F, 0.0F, intrinsicWidth, intrinsicHeight);
        } else {
            return new Box(-1.0F, -1.0F, -1.0F, -1.0F);
        }
    }

    public final Picture renderDefaultPicture(InterstitialAdAdapter targetPictureSize) {
        SvgRoot rootObject = this.document;
        Box viewBox = rootObject.viewBox;
        if (targetPictureSize != null) {
            Box spec = (Box) targetPictureSize.second;
            if (spec != null) {
                // The pixel size comes from the target box's right and bottom edges, each rounded
                // up with Math.ceil.
                float right = spec.right();
                float bottom = ((Box) targetPictureSize.second).bottom();
                return this.renderPicture((int) Math.ceil(right), (int) Math.ceil(bottom), targetPictureSize);
            }
        }
        Length intrinsicWidth = rootObject.width;
        if (intrinsicWidth != null && intrinsicWidth.unit != 9) {
            Length intrinsicHeight = rootObject.height;
            if (intrinsicHeight != null && intrinsicHeight.unit != 9) {
                float width = intrinsicWidth.floatValue();
                float height = this.document.height.floatValue();
                return this.renderPicture((int) Math.ceil(width), (int) Math.ceil(height), targetPictureSize);
            }
        }
        if (intrinsicWidth != null && viewBox != null) {
            float width = intrinsicWidth.floatValue();
            // Only the width is usable here, so the height follows the viewBox ratio: width 300
            // with a 600 by 400 viewBox gives 400 * 300 / 600 = 200.
            float height = viewBox.height * width / viewBox.width;
            return this.renderPicture((int) Math.ceil(width), (int) Math.ceil(height), targetPictureSize);
        }
        Length intrinsicHeight = rootObject.height;
        if (intrinsicHeight != null && viewBox != null) {
            float height = intrinsicHeight.floatValue();
            // Only the height is usable here: height 50 with a 200 by 100 viewBox gives a width of
            // 200 * 50 / 100 = 100.
            return this.renderPicture((int) Math.ceil(viewBox.width * height / viewBox.height), (int) Math.ceil(height), targetPictureSize);
        }
        // With no usable size at all, the picture is rendered at 512 by 512.
        return this.renderPicture(512, 512, targetPictureSize);
    }

    /**
     * Accepts an href of the form #id, optionally wrapped in single or double quotes whose escaped
     * inner quotes are unescaped. It returns the root when the id is the root's own, and otherwise
     * the cached or newly searched element. It returns null for null input, for a value not
     * starting with #, or for a lone #.
     */
    public final EvaluationContext resolveElementRef(String href) {
        if (href != null) {
            if (href.startsWith("\"") && href.endsWith("\"")) {
                href = href.substring(1, href.length() - 1).replace("\\\"", "\"");
            } else if (href.startsWith("'") && href.endsWith("'")) {
                href = href.substring(1, href.length() - 1).replace("\\'", "'");
            }

            // Drops backslash-newline continuations and turns the CSS escape \A into a newline
            // before the # check.
            String newHref = href.replace("\\\n", "").replace("\\A", "\n");
            if (newHref.length() <= 1 || !newHref.startsWith("#")) return null;

            String id = newHref.substring(1);
            if (id == null || id.length() == 0) return null;

            // Check for self-reference
            if (id.equals(this.document.id)) {
                return this.document;
            } else {
                // Check cache
                HashMap<String, EvaluationContext> cache = this.idLookup;
                EvaluationContext ref = null;
                // containsKey is used instead of a null check on get, so a cached miss returns
                // null without searching again.
                if (cache.containsKey(id)) {
                    ref = cache.get(id);
                } else {
                    // Search for element in the SVG document
                    ref = SvgRenderer.findElementById(this.document, id);
                    // Add to cache
                    cache.put(id, ref);
                }
                return ref;
            }
        } else {
            return null;
        }
    }
}
