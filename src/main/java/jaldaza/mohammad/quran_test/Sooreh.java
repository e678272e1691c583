/*
 * Plain holder for one sooreh's fields; the constructor fills defaults, with the bookmark kept as
 * the text "false".
 */
package jaldaza.mohammad.quran_test;

public class Sooreh
{
	String name;
	int tartib;
	int length;
	String bookmark;
	String description;
	
	public Sooreh()
	{
		name = "";
		tartib = 1;
		length = 1;
		bookmark = "false";
		description = "";
	}
}
