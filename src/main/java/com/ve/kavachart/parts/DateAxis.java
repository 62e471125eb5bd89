package com.ve.kavachart.parts;

import com.ve.kavachart.chart.Axis;
import com.ve.kavachart.chart.PlotArea;
import com.ve.kavachart.chart.TicMarkInfo;

import java.awt.Graphics;
import java.awt.Point;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**<b> DateAxis is to be used whenever you wish to plot dates on a ChartPart. The function of this axis is to convert a series of timestamps into dates.
*
*/

public class DateAxis extends Axis
{
    double minimum;
    double maximum;

	/**
	* Creates a new DateAxis object.
	*/
	// Public and Protected Constructors

    public DateAxis()
    {
        super();
    }

	/**
	* Creates a new DateAxis object.
	* @param units TicMarkInfo[]
	* @param horizontal boolean
	* @param plotArea the object this axis is being tacked onto
	*/
	public DateAxis(TicMarkInfo[] units,boolean horizontal,PlotArea plotArea)
	{
		super(units,horizontal,plotArea);
	}

	public void paint(Graphics g)
	{
	// Forces formatLabel to rebuild the formatter from the current date unit on every paint.
	dateFormat = null;
	super.paint(g);
	}

	/**
	* Draws the tic marks on the specified Graphics.
	* @param g Graphics
	*/
	protected void drawTicks(Graphics g)
	{
	    if(hasMajorTicks())
		{
			// Only orientation 0 is drawn here. It sets startPoint and endPoint, which projectX
			// needs, and draws the ticks upward from the axis line.
			switch(this.getOrientation())
			{
				case 0:
				 	startPoint = new Point((int)(canvasSize.getWidth()*(position.getStartX())),(int)(canvasSize.getHeight()*(position.getY())));
					int startY = startPoint.y;
					endPoint = new Point((int)(canvasSize.getWidth()*(position.getEndX())),(int)(canvasSize.getHeight()*(position.getY())));
				  	tickSpacing = computeTickSpacing(endPoint.x,startPoint.x,majorTickCount);
					for(int i=0;i<majorTickCount;i++)
					{
					 getTickLine().drawLine(g,projectX(i,4),startY,projectX(i,4),
											  startY-getMajorTickLength());
					}

					break;
				default:
				    super.drawTicks(g);
					break;
			}
		}
		if(hasMinorTicks())
		{
			switch(this.getOrientation())
			{
				case 0:
					 startPoint = new Point((int)(canvasSize.getWidth()*(position.getStartX())),
										(int)(canvasSize.getHeight()*(position.getY())));
					 int startY = startPoint.y;
					 endPoint = new Point((int)(canvasSize.getWidth()*(position.getEndX())),
										(int)(canvasSize.getHeight()*(position.getY())));
				  	 tickSpacing = computeTickSpacing(endPoint.x,startPoint.x,minorTickCount);
					 for(int i=0;i<minorTickCount;i++)
					 {
					  getTickLine().drawLine(g,projectX(i,4),startY,projectX(i,4),startY-getMinorTickLength());
					 }
					 break;
			    default:
			        super.drawTicks(g);
					break;
			}
		}
	}


	public double getMaximum()
	{
		return maximum;
	}

	public double getMinimum()
	{
	 	return minimum;
	}



	/**
	 * Advances the shared calendar to endDate, so later users of it see the moved time. Up to 7,
	 * 14 or 21 days gives 1, 2 or 3. Longer spans give a third of the days, raised to a multiple
	 * of the week length: 30 days gives 10, then 14.
	 */
	protected int countDays(Date startDate, Date endDate)
	{
		int numDays = 0;
		calendar.setTime(startDate);
		Calendar endCalendar = (Calendar) calendar.clone();
		endCalendar.setTime(endDate);
		while(calendar.before(endCalendar))
		{
			calendar.add(Calendar.DAY_OF_MONTH,1);
			numDays++;
		}
		if(numDays<=7)
			return 1;
			else if(numDays<=14)
				return 2;
			else if(numDays<=21)
				return 3;
			else //> 3 weeks
			{
				int newNumDays = numDays/3;
				while(newNumDays%calendar.getMaximum(Calendar.DAY_OF_WEEK)>0)
					newNumDays++;
				return newNumDays;
			}
		//TODO:Need to find out what to do for yearly or more data.
	}


	protected int getStepSize(int size)
	{
		// A set stepSize overrides the computed one.
		if(stepSize==null)
			return super.getStepSize(size);
		else
			return stepSize.intValue();
	}

 	protected String formatLabel(double n, int jump)
	{
		// Units 1 to 3 get time formats and 4 to 7 short dates. Any other unit leaves dateFormat
		// null and is checked again on the next label.
		if(dateFormat==null)
		{
		switch(this.getDateUnit())
		{
		case 1:
			this.dateFormat =
			DateFormat.getTimeInstance();
			break;
		case 2:
			this.dateFormat =
			DateFormat.getTimeInstance(DateFormat.SHORT);
			break;
		case 3:
			this.dateFormat =
			DateFormat.getTimeInstance(DateFormat.SHORT);
			break;
		case 4:
			this.dateFormat =
			DateFormat.getDateInstance(DateFormat.SHORT);
			break;
		case 5:
			this.dateFormat =
			DateFormat.getDateInstance(DateFormat.SHORT);
			break;
		case 6:
			this.dateFormat =
			DateFormat.getDateInstance(DateFormat.SHORT);
			break;
		case 7:
			this.dateFormat =
			DateFormat.getDateInstance(DateFormat.SHORT);
			break;
		default:
			break;
		}
		labelFormat = this.dateFormat;
		}
		return super.formatLabel(n,jump);
	}

	protected double computeMaximum(int size)
	{
	    // Cached for projectX and getMaximum.
	    maximum = super.computeMaximum(size);
	    return maximum;
	}

	protected double computeMinimum(int size)
	{
	 	minimum = super.computeMinimum(size);
		return minimum;
	}



	/**
	 * Maps a tic onto the pixel range of the axis.
	 * @param x int index of the tic
	 * @param size int
	 * @return int the pixel position, or -200 if it falls outside the axis
	 */
	protected int projectX(int x, int size)
	{
		// Returns the tic's pixel, or -200 when it lands outside the axis. Example: startPoint.x
		// 50, endPoint.x 450, minimum 0, maximum 100, rangeMin 0, rangeMax 50 and a base position
		// of 250 give 0.5 × 200 + 51 = 151.
		int h = super.projectX(x,size);
		h = h-startPoint.x;
		double currentFactor,wholeFactor,multiplier,addition;
		currentFactor = h/(((double)endPoint.x-startPoint.x));
		int width = endPoint.x - startPoint.x;
		// maximum and minimum must differ, or this ratio is not finite.
		wholeFactor = (rangeMax-rangeMin)/(maximum-minimum);
		multiplier = width * wholeFactor;
		addition = multiplier * currentFactor;
		double minPointFactor = (rangeMin-minimum)/(rangeMax-rangeMin);
		addition += multiplier*minPointFactor;
		x = (int)Math.round(addition);
		x += startPoint.x + 1;
		x = (x > endPoint.x || x < startPoint.x)?-200:x;
		return x;
	}
}
