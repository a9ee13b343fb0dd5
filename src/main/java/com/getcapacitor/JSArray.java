package com.getcapacitor;

import org.json.JSONArray;

/** A JSON array handed to the web side. */
public class JSArray extends JSONArray {
}
