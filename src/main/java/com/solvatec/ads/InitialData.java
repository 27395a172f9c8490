package com.solvatec.ads;

/**
 * Reply type of MusicApi2.fetchChartList and fetchCategories. Nothing in the app reads it.
 */
public class InitialData {
}
