import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Random;
import java.util.Timer;

import javax.swing.JPanel;

//-------------------------------------------//	panneau supérieur contenant les animations et les décompositions d'animations
class PanneauSuperieur extends JPanel {

	Partie partie;
	//-------------------//DECOMPOSITION DE LA TOTALITE DE L'ANIMATION (6 decompositions)	
	Image image0;
	Image image1;	
	Image image2;
	Image image3;
	Image image4;
	Image image5;
	Image image6;
	static int img_x = 700;//largeur animation
	static int img_y = 400;//hauteur animation
	static int ecart = 5;//ecart entre deux arêtes				
	static int largeur = 700;//largeur animation
	static int hauteur = 400;//hauteur animation
	//-------------------//
	Timer timer;
	GrilleGraphique1 grilleGraphique1;
	GrilleGraphique3 grilleGraphique3;
	private final Color bleu = new Color(52,64,100);
	//-------------------//DECOMPOSITION DE L'ANIMATION DEMANDEE
	Image imageDessin;
	Image imageDessin1;
	Image imageDessin2;
	Image imageDessin3;
	Image imageDessin4;
	Image imageDessin5;
	//-------------------//
	PanneauInferieur panneauInferieur;	
	Random alea = new Random(System.currentTimeMillis());//générateur alea, ajout du pseudo aléa pour la sélection de l'image


	PanneauSuperieur(Partie partie,GrilleGraphique1 grilleGraphique1, GrilleGraphique3 grilleGraphique3) {
		//mise à jour de l'objet score en cours
		this.partie = partie;
		if(grilleGraphique1==null){
			this.grilleGraphique3=grilleGraphique3;}
		else{
			this.grilleGraphique1=grilleGraphique1;}
		//------------------------------------------	
		setPreferredSize(new Dimension(largeur,hauteur));
		//------------------------------------------
		image0 = getToolkit().getImage("images/animation0.gif");
		image1 = getToolkit().getImage("images/animation1.gif");
		image2 = getToolkit().getImage("images/animation2.gif");
		image3 = getToolkit().getImage("images/animation3.gif");
		image4 = getToolkit().getImage("images/animation4.gif");
		image5 = getToolkit().getImage("images/animation5.gif");
		image6 = getToolkit().getImage("images/animation6.gif");		
		
		//on doit affecter une image par défaut à chaque image pour l'affichage avant le lancer
		imageDessin=image0;
		imageDessin1=image0;
		imageDessin2=image0;
		imageDessin3=image0;
		imageDessin4=image0;
		imageDessin5=image0;			
	}

//------------------------------------------
	//FONCTION SORTIE VALEUR IMAGE associée à un numéro
	Image imageChoisie(int numero) {
		if (numero == 1)return image1;
		else if (numero == 2)return image2;
		else if (numero == 3)	return image3;		
		else if (numero == 4)return image4;
		else if (numero == 5)return image5;
		else  if (numero == 6)return image6;		
		else return image0;
	}//fin de fonction

//------------------------------------------
	//FONCTION TIRAGE ALEA
	int tirageAleatoire(){
		int i=alea.nextInt();
		if (Math.abs(i%6)==0)return 1;
		else if(Math.abs(i%6)==1)return 2;
		else if(Math.abs(i%6)==2)return 3;		
		else if(Math.abs(i%6)==3)return 4;
		else if(Math.abs(i%6)==4)return 5;
		else if(Math.abs(i%6)==5)return 6;		
		else return 0;
	}//fin de fonction
//------------------------------------------
	
	void imageADessiner(boolean de1, boolean de2, boolean de3, boolean de4, boolean de5) {				
		long delai=1000;//délai correspondant au temps de chaque animation en ms
		long attente=0;//temps d'attente en ms
		int aleatoire =tirageAleatoire();		
		if(de1){//si on a choisi de relancer le dé1-----------------------------	
			imageDessin1=imageChoisie(aleatoire);
			//-------------------------- Modification des valeurs contenues dans le panneau inférieur pdt l'animation
			panneauInferieur.resultat1=aleatoire;
		}
		//---------------------
		aleatoire =tirageAleatoire();		
		if(de2){//si on a choisi de relancer le dé2-----------------------------	
			imageDessin2=imageChoisie(aleatoire);
			//-------------------------- Modification des valeurs contenues dans le panneau inférieur pdt l'animation
			panneauInferieur.resultat2=aleatoire;
		}
		//---------------------
		aleatoire =tirageAleatoire();
		if(de3){//si on a choisi de relancer le dé3-----------------------------	
			imageDessin3=imageChoisie(aleatoire);
			//-------------------------- Modification des valeurs contenues dans le panneau inférieur pdt l'animation
			panneauInferieur.resultat3=aleatoire;
		}			
		//---------------------
		aleatoire =tirageAleatoire();
		if(de4){//si on a choisi de relancer le dé4-----------------------------	
			imageDessin4=imageChoisie(aleatoire);
			//-------------------------- Modification des valeurs contenues dans le panneau inférieur pdt l'animation
			panneauInferieur.resultat4=aleatoire;
		}			
		//---------------------
		aleatoire =tirageAleatoire();
		if(de5){//si on a choisi de relancer le dé5-----------------------------	
			imageDessin5=imageChoisie(aleatoire);		
			//-------------------------- Modification des valeurs contenues dans le panneau inférieur pdt l'animation
			panneauInferieur.resultat5=aleatoire;
		}		
		//---------------------
		//---Création de l'objet timer pour déclencher les animations la dernière attente impérative est calculée dans la boucle---------		
		timer = new Timer();//définit un objet timer	
		
		Tache t1a = new Tache(this, panneauInferieur,imageDessin1, panneauInferieur.action1);//tache = action( PanneauSuperieur , PanneauInferieur , image initiale, action)		
		Tache2 t1b = new Tache2(panneauInferieur,panneauInferieur.action1);//tache2 = action( PanneauInferieur , action)				
		Tache t2a = new Tache(this, panneauInferieur, imageDessin2, panneauInferieur.action2);	
		Tache2 t2b = new Tache2(panneauInferieur, panneauInferieur.action2);		
		Tache t3a = new Tache(this, panneauInferieur, imageDessin3, panneauInferieur.action3);
		Tache2 t3b = new Tache2(panneauInferieur, panneauInferieur.action3);
		Tache t4a = new Tache(this, panneauInferieur,imageDessin4, panneauInferieur.action4);
		Tache2 t4b= new Tache2(panneauInferieur, panneauInferieur.action4);
		Tache t5a = new Tache(this, panneauInferieur,imageDessin5, panneauInferieur.action5);
		Tache2 t5b = new Tache2(panneauInferieur, panneauInferieur.action5);					
		Tache t6a = new Tache(this, panneauInferieur,image0 ,null,partie,grilleGraphique1,grilleGraphique3 );//tache restaurant le dessin initial et mettant à jour la grille	
		//---------------------
		if(panneauInferieur.de1){//Lorsqu'on a choisi de lancer le dé1
			Tache t0a = new Tache(this, panneauInferieur,image0 , panneauInferieur.action1);//tache restaurant le dessin initial	
			timer.schedule(t1a, attente); // Planification de la prise en compte des animations
			//-----------------
			attente=attente+delai;//temps d'attente réel de la prochaine animation(attente2) une seconde après la dernière et avant le changement des images
			timer.schedule(t1b, attente);// Planification de la prise en compte de la fin de l'animation(attente3) une seconde après la dernière
			timer.schedule(t0a, attente);
		}
		//---------------------
		if(panneauInferieur.de2){//Lorsqu'on a choisi de lancer le dé2
			Tache t0a = new Tache(this, panneauInferieur,image0 , panneauInferieur.action1);//tache restaurant le dessin initial
			timer.schedule(t2a, attente); // Planification de la prise en compte des animations
			//-----------------
			attente=attente+delai;//temps d'attente réel de la prochaine animation(attente2) une seconde après la dernière et avant le changement des images
			timer.schedule(t2b, attente);// Planification de la prise en compte de la fin de l'animation(attente3) une seconde après la dernière
			timer.schedule(t0a, attente);
		}
		//---------------------
		if(panneauInferieur.de3){//Lorsqu'on a choisi de lancer le dé3
			Tache t0a = new Tache(this, panneauInferieur,image0 , panneauInferieur.action1);//tache restaurant le dessin initial
			timer.schedule(t3a, attente); // Planification de la prise en compte des animations
			//-----------------
			attente=attente+delai;//temps d'attente réel de la prochaine animation(attente2) une seconde après la dernière et avant le changement des images
			timer.schedule(t3b, attente);// Planification de la prise en compte de la fin de l'animation(attente3) une seconde après la dernière
			timer.schedule(t0a, attente);
		}	
		//---------------------
		if(panneauInferieur.de4){//Lorsqu'on a choisi de lancer le dé4
			Tache t0a = new Tache(this, panneauInferieur,image0 , panneauInferieur.action1);//tache restaurant le dessin initial
			timer.schedule(t4a, attente); // Planification de la prise en compte des animations
			//-----------------
			attente=attente+delai;//temps d'attente réel de la prochaine animation(attente2) une seconde après la dernière et avant le changement des images
			timer.schedule(t4b, attente);// Planification de la prise en compte de la fin de l'animation(attente3) une seconde après la dernière
			timer.schedule(t0a, attente);
		}
		//---------------------
			if(panneauInferieur.de5){//Lorsqu'on a choisi de lancer le dé5
				Tache t0a = new Tache(this, panneauInferieur,image0 , panneauInferieur.action1);//tache restaurant le dessin initial
				timer.schedule(t5a, attente);// Planification de la prise en compte des animations
				//-----------------
				attente=attente+delai;//temps d'attente réel de la prochaine animation(attente2) après la dernière
				timer.schedule(t5b, attente);// Planification de la prise en compte de la fin de l'animation (attente3) une seconde après la dernière
				timer.schedule(t0a, attente);
			}
		//---------------------
		
		timer.schedule(t6a, attente);//mise à jour de la grille après la dernière animation
		
		repaint();		
	}//fin de fonction

	 public void paintComponent(Graphics g){
		super.paintComponent(g); 
		g.drawImage(imageDessin, getWidth()/2-img_x/2, getHeight()/2-img_y/2, img_x, img_y,this);
	}//fin de fonction
	
}//fin de classe	
//-------------------------------------------//
