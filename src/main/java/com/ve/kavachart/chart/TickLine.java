/*
 * Sets its colour before every line it draws, so every axis line and tic is drawn black.
 */
package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Graphics;

/**
* Draws the lines of an axis in its colour.
*/
public class TickLine
{
	Color color = Color.black;

	public void drawLine(Graphics g,int x1,int y1,int x2,int y2)
	{
		g.setColor(color);
		g.drawLine(x1,y1,x2,y2);
	}
}
