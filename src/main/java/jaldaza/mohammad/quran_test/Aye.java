/*
 * Plain data holder for one aye, with defaults for fields left unset.
 */
package jaldaza.mohammad.quran_test;

public class Aye {
	int id, sooreh;
	String text = "", bookmark = "false", description = "";
	int number = 1, joz = 1, hezb = 1;
	String translate = "", sajdeh = "";
}
