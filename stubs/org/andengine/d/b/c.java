// Stands in for AndEngine's TMXLoader: parses a Tiled .tmx map from the assets.
package org.andengine.d.b;

import android.content.res.AssetManager;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class c {
    private final AssetManager mAssetManager;

    public c(AssetManager assetManager) {
        mAssetManager = assetManager;
    }

    public o a(String assetPath) {
        try (InputStream in = mAssetManager.open(assetPath)) {
            return load(in);
        } catch (Exception e) {
            // Failures come out as IllegalArgumentException here, while AndEngine's loader throws
            // its checked TMXLoadException.
            throw new IllegalArgumentException("Could not load TMX: assets/" + assetPath, e);
        }
    }

    public o load(InputStream in) throws Exception {
        Element map = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        o tiledMap = new o(intAttr(map, "width"), intAttr(map, "height"), intAttr(map, "tilewidth"), intAttr(map, "tileheight"));
        // Only map properties and object layers are read, and tilesets and tile layers are
        // skipped, so the map holds no tiles, unlike with AndEngine's loader.
        for (Node n = map.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isElement(n, "properties")) {
                readProperties((Element) n, tiledMap.getTMXTiledMapProperties(), false);
            } else if (isElement(n, "objectgroup")) {
                tiledMap.getTMXObjectGroups().add(readObjectGroup((Element) n));
            }
        }
        return tiledMap;
    }

    private static e readObjectGroup(Element element) {
        e group = new e();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isElement(n, "properties")) {
                readProperties((Element) n, group.getTMXObjectGroupProperties(), false);
            } else if (isElement(n, "object")) {
                Element object = (Element) n;
                d tmxObject = new d(object.getAttribute("name"), object.getAttribute("type"), floatAttr(object, "x"), floatAttr(object, "y"),
                        floatAttr(object, "width"), floatAttr(object, "height"), intAttr(object, "gid"));
                for (Node p = object.getFirstChild(); p != null; p = p.getNextSibling()) {
                    if (isElement(p, "properties")) {
                        readProperties((Element) p, tmxObject.e, true);
                    }
                }
                group.getTMXObjects().add(tmxObject);
            }
        }
        return group;
    }

    @SuppressWarnings("unchecked")
    private static <T extends j> void readProperties(Element properties, i<T> into, boolean objectProperties) {
        for (Node n = properties.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (isElement(n, "property")) {
                Element property = (Element) n;
                String value = property.hasAttribute("value") ? property.getAttribute("value") : property.getTextContent();
                String name = property.getAttribute("name");
                into.add((T) (objectProperties ? new g(name, value) : new j(name, value)));
            }
        }
    }

    private static boolean isElement(Node node, String name) {
        return node.getNodeType() == Node.ELEMENT_NODE && name.equals(node.getNodeName());
    }

    private static int intAttr(Element element, String name) {
        return element.hasAttribute(name) ? (int) Float.parseFloat(element.getAttribute(name)) : 0;
    }

    private static float floatAttr(Element element, String name) {
        return element.hasAttribute(name) ? Float.parseFloat(element.getAttribute(name)) : 0;
    }
}
