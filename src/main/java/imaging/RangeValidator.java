package imaging;

import unnamed.FileImageUtil;

/**
 * Used for checking when values are in certain ranges - as in
 * checking a value is between 0 and 100
 */
public class RangeValidator {

    /**check is an integer and in a certain range*/
    public static final  int checkIntRange(String value,int max,int min) {

        int status=0;

        boolean isNumeric = FileImageUtil.isInteger(value);

        if(!isNumeric)
            status= 1;//non-numeric value
        else{
            if (min == max)
                status = 0;
            else if((min==-1) || (max==-1)) //no range check required
                status=0;
            else{

                int n = 0;

                try {
                    n = Integer.parseInt(value);
                } catch (Exception e) {
                    return 1;
                }//non-numeric value

                if (n > max)
                    status=2; //out of range
                else if(n < min)
                    status=2;//out of range

            }
        }

        return status;

    }

    /**check is a float and in a certain range*/
    public static final int checkFloatRange(String value, float max, float min){

        int status=0;

        boolean isNumeric = FileImageUtil.isFloat(value);

        if(!isNumeric)
            status= 1;//non-numeric value
        else{
            if (min == max)
                status = 0;
            else if((min ==-1) || (max ==-1)) //no range check required
                status=0;
            else{

                float n = 0f;

                try {
                    n = Float.valueOf(value);
                } catch (Exception e) {
                    return 1;
                }//non-numeric value

                if (n > max)
                    status=2;//out of range
                else if(n < min)
                    status=2;//out of range

            }
        }

        return status;
    }
}
