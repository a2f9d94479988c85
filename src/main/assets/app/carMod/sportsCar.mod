model sportsCar
