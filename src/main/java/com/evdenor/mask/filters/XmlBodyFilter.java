package com.evdenor.mask.filters;

import com.evdenor.mask.config.Obfuscate.MaskElement;
import com.evdenor.mask.replace.strategy.ReplaceStrategy;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.zalando.logbook.BodyFilter;
import org.zalando.logbook.common.MediaTypeQuery;

/**
 * Маскирование элементов XML тела.
 */
public class XmlBodyFilter implements BodyFilter {

    private static final Predicate<String> XML = MediaTypeQuery.compile("application/xml", "text/xml", "application/*+xml");

    private final Map<String, MaskElement> xmlElement;

    private final MaskElement defaults;

    private final ReplaceStrategy strategy;

    public XmlBodyFilter(Map<String, MaskElement> xmlElement, MaskElement defaults, ReplaceStrategy strategy) {
        this.xmlElement = MaskElement.merge(xmlElement, defaults);
        this.defaults = defaults;
        this.strategy = strategy;
    }

    @Override
    public String filter(String contentType, String body) {
        if (!XML.test(contentType) || body.isEmpty()) {
            return body;
        }
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Without namespace awareness getLocalName returns null; with it, ns:password is
            // matched by its local name password.
            factory.setNamespaceAware(true);
            // A body with a DOCTYPE fails to parse and is returned as received by the catch below.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(body)));

            // Маскируем только элементы без дочерних элементов
            NodeList elements = document.getElementsByTagName("*");
            for (int i = 0; i < elements.getLength(); i++) {
                Element element = (Element) elements.item(i);
                String name = element.getLocalName();
                if (element.getElementsByTagName("*").getLength() == 0 && strategy.test(xmlElement, name)) {
                    // setTextContent replaces all children, including comments and CDATA, with a
                    // single text node.
                    element.setTextContent(strategy.maskElement(xmlElement, name, defaults).mask(element.getTextContent()));
                }
            }

            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The declaration is written only if the body began with one; leading whitespace
            // before it counts as none.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, body.startsWith("<?xml") ? "no" : "yes");
            StringWriter writer = new StringWriter();
            transformer.transform(new DOMSource(document), new StreamResult(writer));
            return writer.toString();
        } catch (Exception e) {
            return body;
        }
    }
}
