/*
 * SAX callbacks that start a FrameInfo at each frame tag, add a FrameContent for each content tag,
 * and append the frame to the parser's list when the frame closes.
 */
package com.lorritia.videocollage.entity;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

final class FrameParserHandler extends DefaultHandler {
	final FrameParser parser;
	private FrameInfo currentFrame;

	FrameParserHandler(FrameParser parser) {
		super();
		this.parser = parser;
	}

	@Override
	public final void endElement(String uri, String localName, String name) {
		if ("frame".equals(name)) {

			parser.frameInfos.add(this.currentFrame);

		}
	}

	@Override
	public final void startElement(String uri, String localName, String name,
			Attributes attributes) {
		if ("frame".equals(name)) {
			currentFrame = new FrameInfo();
		}
		// A content element must come after an opening frame tag; before the first frame,
		// currentFrame is still null.
		if ("content".equals(name)) {
			FrameContent frameContent = new FrameContent(attributes);
			currentFrame.add(frameContent);
		}

	}

}
