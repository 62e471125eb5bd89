/*
 * Holds the plot's edges as fractions of the canvas. Axis multiplies these fractions by the canvas
 * size in pixels, and its y values grow downward as they do in AWT.
 */
package com.ve.kavachart.chart;

/**
* Where the plot lies on the canvas, as fractions of the canvas's width and height.
*/
public class PlotArea
{
	double startX;
	double endX;
	/**
	 * top is where a vertical axis ends. y is the bottom, where both kinds of axis start.
	 */
	double top;
	double y;

	/**
	* Creates a new PlotArea from its left and right ends, its top and its bottom.
	*/
	public PlotArea(double startX,double endX,double top,double y)
	{
		this.startX = startX;
		this.endX = endX;
		this.top = top;
		this.y = y;
	}

	public double getStartX()
	{
		return startX;
	}

	public double getEndX()
	{
		return endX;
	}

	/** The bottom of the plot area. */
	public double getY()
	{
		return y;
	}
}
