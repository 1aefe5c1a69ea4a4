package com.priberio.lib.net.url;

public class NetBaseUrl {
    /** The licence check's server: the app's one server setting. */
    public static String BaseUrl = System.getProperty("hqky.server", "https://api-server.example:11002/");
}
