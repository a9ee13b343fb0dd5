package com.getcapacitor;

import org.json.JSONArray;

/** A JSON array handed to the web side. */
public class u_2 extends JSONArray {
}
