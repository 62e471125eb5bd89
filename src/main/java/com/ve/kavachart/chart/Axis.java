/*
 * Draws a chart axis onto an AWT Graphics: its line, its major and minor tics, and a label at
 * every step-th major tic. The caller sets the canvas size and the range, then calls paint. paint
 * has drawTicks turn the PlotArea fractions into startPoint and endPoint, draws every line through
 * one shared TickLine, and places labels with tickSpacing or ticPoint. setCanvasSize must come
 * before paint, and projectX only gives sensible results after a paint, because both rely on state
 * that paint sets. getDateUnit sorts the time between major tics into one of seven units.
 */
package com.ve.kavachart.chart;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.text.DateFormat;
import java.text.Format;
import java.text.NumberFormat;
import java.util.Calendar;

/**
* An axis along the plot area of a chart: its line, major and minor tic marks and labels.
* Orientation 0 lies along the plot area's bottom, orientation 1 up its left side.
*/
public class Axis
{
	/**
	 * Null until the first paint; drawTicks sets both points again on every paint.
	 */
	protected Point startPoint;
	protected Point endPoint;
	/** The canvas in pixels. */
	protected Dimension canvasSize;
	protected PlotArea position;
	/**
	 * Pixels between major tics, set by paint after drawTicks and read by projectX.
	 */
	protected int tickSpacing;
	protected int majorTickCount;
	protected int minorTickCount;
	/** The values that the first and the last major tic stand for. */
	protected double rangeMin;
	protected double rangeMax;
	protected Integer stepSize;
	protected Calendar calendar = Calendar.getInstance();
	protected DateFormat dateFormat;
	protected Format labelFormat = NumberFormat.getInstance();
	/**
	 * Pixels a tic reaches from the line: upward on a horizontal axis, to the right on a vertical
	 * one.
	 */
	int majorTickLength;
	int minorTickLength;
	int orientation;
	TickLine tickLine = new TickLine();

	/**
	* Creates a horizontal axis with five major tics and no minor ones on a default plot area.
	*/
	public Axis()
	{
		this(new TicMarkInfo[]{new TicMarkInfo(5,6)},true,new PlotArea(0.1,0.9,0.1,0.8));
	}

	/**
	* Creates a new Axis.
	* @param units TicMarkInfo[] the major tics, then the minor ones if given
	* @param horizontal boolean
	* @param plotArea the plot area the axis is drawn along
	*/
	public Axis(TicMarkInfo[] units,boolean horizontal,PlotArea plotArea)
	{
		// units must hold at least one entry. With only one entry minorTickCount stays 0, so
		// drawTicks draws no minor tics.
		majorTickCount = units[0].count;
		majorTickLength = units[0].length;
		if(units.length>1)
		{
			minorTickCount = units[1].count;
			minorTickLength = units[1].length;
		}
		orientation = horizontal?0:1;
		position = plotArea;
	}

	public void setCanvasSize(Dimension size)
	{
		canvasSize = size;
	}

	/** Sets the values that the first and the last major tic stand for. */
	public void setRange(double min,double max)
	{
		rangeMin = min;
		rangeMax = max;
	}

	/** Sets the step between labelled major tics, or null to have it computed. */
	public void setStepSize(Integer size)
	{
		stepSize = size;
	}

	protected int getOrientation()
	{
		return orientation;
	}

	protected boolean hasMajorTicks()
	{
		return majorTickCount>0;
	}

	protected boolean hasMinorTicks()
	{
		return minorTickCount>0;
	}

	protected int getMajorTickLength()
	{
		return majorTickLength;
	}

	protected int getMinorTickLength()
	{
		return minorTickLength;
	}

	protected TickLine getTickLine()
	{
		return tickLine;
	}

	/**
	* Paints the tics, the axis line and a label at every step-th major tic.
	*/
	public void paint(Graphics g)
	{
		int size = majorTickCount;
		computeMinimum(size);
		computeMaximum(size);
		drawTicks(g);
		getTickLine().drawLine(g,startPoint.x,startPoint.y,endPoint.x,endPoint.y);
		// Integer division: 400 pixels and 5 tics give 100.
		tickSpacing = computeTickSpacing(endPoint.x,startPoint.x,size);
		FontMetrics metrics = g.getFontMetrics();
		// Example: 25 tics give a step of 3, which labels tics 0, 3, ... 24, nine labels in all.
		int step = getStepSize(size);
		for(int i=0;i<size;i+=step)
		{
			// Tic i stands for a linear share of the range: for a range of 0 to 4000 with 5 tics,
			// tic 2 gets 2000.
			String label = formatLabel(rangeMin+i*(rangeMax-rangeMin)/(size-1),step);
			int width = metrics.stringWidth(label);
			// Horizontal labels are centred under their tic, one font height below the line.
			// Vertical labels end 4 pixels left of the line and are lowered by half the ascent, so
			// they sit level with their tic.
			if(orientation==0)
				g.drawString(label,projectX(i,size)-width/2,startPoint.y+metrics.getHeight());
			else
				g.drawString(label,startPoint.x-width-4,ticPoint(i,size).y+metrics.getAscent()/2);
		}
	}

	/**
	* Sets startPoint and endPoint for the orientation and draws the major and the minor tics.
	*/
	protected void drawTicks(Graphics g)
	{
		// Fractions scale to pixels: on a 500 by 100 canvas, startX 0.1 gives 50 and a bottom of
		// 0.5 gives 50. A vertical axis ends at the top fraction, here at y 10.
		int x = (int)(canvasSize.getWidth()*position.getStartX());
		int y = (int)(canvasSize.getHeight()*position.getY());
		startPoint = new Point(x,y);
		if(orientation==0)
			endPoint = new Point((int)(canvasSize.getWidth()*position.getEndX()),y);
		else
			endPoint = new Point(x,(int)(canvasSize.getHeight()*position.top));
		// Minor tics are spread over the same span as the majors, so where their places coincide
		// they overlap. With 5 majors and 9 minors, every second minor lands on a major.
		drawTicks(g,majorTickCount,majorTickLength);
		drawTicks(g,minorTickCount,minorTickLength);
	}

	private void drawTicks(Graphics g,int count,int length)
	{
		for(int i=0;i<count;i++)
		{
			Point p = ticPoint(i,count);
			if(orientation==0)
				getTickLine().drawLine(g,p.x,p.y,p.x,p.y-length);
			else
				getTickLine().drawLine(g,p.x,p.y,p.x+length,p.y);
		}
	}

	/** The place of tic i of count, spread from startPoint to endPoint. */
	private Point ticPoint(int i,int count)
	{
		// The multiplication comes before the division so that integer steps stay exact: a 400
		// pixel span with count 9 puts tic 3 at 150. A count of 1 divides by zero here. A count of
		// 0 never reaches this method.
		return new Point(startPoint.x+(endPoint.x-startPoint.x)*i/(count-1),startPoint.y+(endPoint.y-startPoint.y)*i/(count-1));
	}

	/** The pixels between count tics, the first on start and the last on end. */
	protected int computeTickSpacing(int end,int start,int count)
	{
		// As in ticPoint, a count of 1 divides by zero.
		return (end-start)/(count-1);
	}

	/** The pixel of tic x. */
	protected int projectX(int x,int size)
	{
		// Works only after paint has set startPoint and tickSpacing.
		return startPoint.x+x*tickSpacing;
	}

	/** The low end of the axis: the range widened by one of its size parts. */
	protected double computeMinimum(int size)
	{
		// For a range of 0 to 4000 and size 5, this widens the low end by 800, giving -800.
		return rangeMin-(rangeMax-rangeMin)/size;
	}

	protected double computeMaximum(int size)
	{
		return rangeMax+(rangeMax-rangeMin)/size;
	}

	/** Labels every tic up to ten tics, then as few as keep the labels to ten. */
	protected int getStepSize(int size)
	{
		// Rounds size/10 up: 10 gives 1, 11 gives 2 and 25 gives 3.
		return (size+9)/10;
	}

	protected String formatLabel(double n,int jump)
	{
		return labelFormat.format(n);
	}

	/**
	* The unit of time between two major tics: 1 seconds, 2 minutes, 3 hours, 4 days, 5 weeks,
	* 6 months, 7 years.
	*/
	protected int getDateUnit()
	{
		// The range is taken as milliseconds, so this is the number of seconds between two
		// neighbouring major tics.
		double seconds = (rangeMax-rangeMin)/(majorTickCount-1)/1000;
		double[] limits = {60,3600,86400,604800,2592000,31536000};
		int unit = 1;
		// The unit is one more than the number of limits reached. A limit counts as reached on
		// equality, so exactly 3600 seconds passes both 60 and 3600 and gives 3, hours. The limits
		// are one minute, hour, day and week, then 30 and 365 days.
		while(unit<7 && seconds>=limits[unit-1])
			unit++;
		return unit;
	}
}
