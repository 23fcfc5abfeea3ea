/*
 * Parses a frame-layout XML stream; the handler appends one FrameInfo per frame element to
 * frameInfos, and parse returns that list.
 */
package com.lorritia.videocollage.entity;

import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class FrameParser {
	private static FrameParser instance;
	List frameInfos = new ArrayList();

	private FrameParser() {

	}

	/**
	 * When instance is null, a new parser is returned without being stored, so such calls each
	 * start with an empty frameInfos list.
	 */
	public static FrameParser getInstance() {
		return instance != null ? instance : new FrameParser();

	}

	public List parse(InputStream is, Xml.Encoding encoding) throws IOException,
			SAXException {
		Xml.parse(is, encoding, new FrameParserHandler(this));
		return frameInfos;
	}

}
